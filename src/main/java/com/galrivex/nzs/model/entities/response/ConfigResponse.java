/*
 * Holds nine String values from a server response, such as a feedback address and subject, a live
 * chat URL, an environment name and payment URLs, client IDs and an account address, alongside the
 * status fields from BaseServerResponse. @Parcel pairs it with ConfigResponse$$Parcelable, which
 * reads and writes these private fields by their literal names.
 */
package com.galrivex.nzs.model.entities.response;

import org.parceler.Parcel;

@Parcel
public class ConfigResponse extends BaseServerResponse {

    /**
     * Renaming any of these fields breaks ConfigResponse$$Parcelable at runtime, because it looks
     * them up by name strings.
     */
    private String STKquotecount;
    private String PaypalUrl;
    private String PaypalProductionClientId;
    private String FeedbackMessageSubject;
    private String LiveChatUrl;
    private String PaypalAccountEmail;
    private String Environment;
    private String PaypalSandboxClientId;
    private String FeedbackEmail;

    /**
     * ConfigResponse$$Parcelable.read calls this no-arg constructor before injecting fields, so it
     * must stay.
     */
    public ConfigResponse() {

    }

    /**
     * The setters assign without checks; null is stored as given.
     */
    public void setEnvironment(String environment) {
        Environment = environment;
    }

    public void setFeedbackEmail(String feedbackEmail) {
        FeedbackEmail = feedbackEmail;
    }

    public void setFeedbackMessageSubject(String feedbackMessageSubject) {
        FeedbackMessageSubject = feedbackMessageSubject;
    }

    public void setLiveChatUrl(String liveChatUrl) {
        LiveChatUrl = liveChatUrl;
    }

    public void setPaypalAccountEmail(String paypalAccountEmail) {
        PaypalAccountEmail = paypalAccountEmail;
    }

    public void setPaypalProductionClientId(String paypalProductionClientId) {
        PaypalProductionClientId = paypalProductionClientId;
    }

    public void setPaypalSandboxClientId(String paypalSandboxClientId) {
        PaypalSandboxClientId = paypalSandboxClientId;
    }

    public void setPaypalUrl(String paypalUrl) {
        PaypalUrl = paypalUrl;
    }

    public void setSTKquotecount(String STKquotecount) {
        this.STKquotecount = STKquotecount;
    }

    public String getFeedbackEmail() {
        return FeedbackEmail;
    }

    public String getFeedbackMessageSubject() {
        return FeedbackMessageSubject;
    }

    public String getLiveChatUrl() {
        return LiveChatUrl;
    }

    public String getPaypalUrl() {
        return PaypalUrl;
    }

    public String getPaypalAccountEmail() {
        return PaypalAccountEmail;

    }

    public String getPaypalSandboxClientId() {
        return PaypalSandboxClientId;
    }

    public String getPaypalProductionClientId() {
        return PaypalProductionClientId;
    }

    public String getEnvironment() {
        return Environment;
    }

    /**
     * Returned exactly as received; callers that want a count must parse it themselves.
     */
    public String getSTKquotecount() {
        return STKquotecount;
    }
}
