/*
 * Adds a speech recognizer to PM_type_text whose lifetime follows the view: it is created in
 * onViewCreated, started on resume, cancelled on pause and destroyed with the view. Recognized
 * text goes into the field found by R.id.editText and through that field's Done action, so
 * whatever handles that action in the parent handles a spoken number as well.
 */
package com.galrivex.nzs.ui.fragments.pickingModule.pickingSlipModuleKT

import android.content.Intent
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText

import com.galrivex.nzs.R

import java.util.Locale

/**
 * Picking slips by voice: the slip list and confirm flow of PM_type_text, with each slip number
 * spoken instead of typed. Listening starts when the screen resumes and again on a tap on the slip
 * field; the first match is put into the field and submitted as if entered there.
 */
class PM_voice_to_text : PM_type_text() {

    private var mSpeechRecognizer: SpeechRecognizer? = null
    private var mSlipInput: EditText? = null

    /**
     * Returns this subclass, so newInstance called on it gives the voice screen.
     */
    override fun newInstance(): PM_voice_to_text {
        return PM_voice_to_text()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mSlipInput = view.findViewById(R.id.editText)
        mSlipInput?.setOnClickListener { startListening() }
        // There is one recognizer per view; onDestroyView releases it and sets it to null.
        mSpeechRecognizer = SpeechRecognizer.createSpeechRecognizer(lifecycleActivity)
        mSpeechRecognizer?.setRecognitionListener(object : RecognitionListener {
            override fun onResults(results: Bundle?) {
                val matches = results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
                // Only the first match is used, and a null or empty result is ignored. Because
                // onError is empty, a failed attempt leaves the field unchanged until the next
                // resume or tap.
                if (matches != null && matches.size > 0) {
                    mSlipInput?.setText(matches[0])
                    // The text is set before the Done action fires, so the action handler reads
                    // the spoken number.
                    mSlipInput?.onEditorAction(EditorInfo.IME_ACTION_DONE)
                }
            }

            override fun onReadyForSpeech(params: Bundle?) {}
            override fun onBeginningOfSpeech() {}
            override fun onRmsChanged(rmsdB: Float) {}
            override fun onBufferReceived(buffer: ByteArray?) {}
            override fun onEndOfSpeech() {}
            override fun onError(error: Int) {}
            override fun onPartialResults(partialResults: Bundle?) {}
            override fun onEvent(eventType: Int, params: Bundle?) {}
        })
    }

    override fun onResume() {
        super.onResume()
        startListening()
    }

    override fun onPause() {
        // Cancelling on pause stops any pending session; onResume starts a new one.
        mSpeechRecognizer?.cancel()
        super.onPause()
    }

    override fun onDestroyView() {
        mSpeechRecognizer?.destroy()
        // Once this is null, a later startListening call does nothing.
        mSpeechRecognizer = null
        super.onDestroyView()
    }

    private fun startListening() {
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        // Requests the device's default locale as a BCP 47 language tag.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag())
        mSpeechRecognizer?.startListening(intent)
    }
}
