/*
 * Presents contractor operations (add, look up by stock room and bar code, update, look up by
 * name, and two report requests) by turning each view call into an RxJava request against the
 * ContractorService and routing the outcome back to a ContractorView. Each public action builds an
 * Observable through its matching helper, which runs the service call on the scheduler's
 * background thread and delivers results on its main thread. It then subscribes a matching
 * DefaultSubscriber and stores the result in the inherited subscription field. Every subscriber
 * turns both outcomes into a response object: successes get success set to true, and failures get
 * success false plus a token-expired flag, the server's parsed error body or a locally built
 * message. attachView must have received a ContractorView before any request is made, because the
 * callbacks report through mContractorView.
 */
package com.galrivex.nzs.mvp.presenters;

import android.app.Activity;
import android.util.Log;

import com.galrivex.nzs.domain.ContractorService;
import com.galrivex.nzs.domain.Service;
import com.galrivex.nzs.model.entities.request.ContractorRequest;
import com.galrivex.nzs.model.entities.request.GetContractorByNameRequest;
import com.galrivex.nzs.model.entities.response.ContractorResponse;
import com.galrivex.nzs.model.entities.response.GenerateReportResponse;
import com.galrivex.nzs.model.rest.exception.RetrofitException;
import com.galrivex.nzs.mvp.views.ContractorView;
import com.galrivex.nzs.mvp.views.View;
import com.galrivex.nzs.utils.IScheduler;

import java.io.IOException;

import rx.Observable;
import rx.Subscriber;

/**
 * Uses mView, mService, scheduler, subscription, getAccessToken, getDeviceID and
 * getExceptionMessage, none of them declared here and so inherited. Each request has an action
 * method, a subscriber factory and an observable helper, all following one pattern.
 */
public class ContractorPresenterImpl extends BasePresenter implements ContractorPresenter {

    /**
     * Log tag used only when an observable helper fails to build its service call.
     */
    private static final String TAG = "ContractorPresenterImpl";

    /**
     * Typed alias of the inherited mView, set together with it in attachView. The subscriber
     * callbacks read this field when they fire, not when they are created, so it stays null until
     * a ContractorView has been attached.
     */
    private ContractorView mContractorView;

    /**
     * Activity, service and scheduler go to BasePresenter unchanged; the service is later cast to
     * ContractorService by getService, so it must be one.
     */
    public ContractorPresenterImpl(Activity activity, Service service, IScheduler scheduler) {
        super(activity, service, scheduler);
    }

    @Override
    public void doAddContractor(ContractorRequest contractorRequest) {
        // Each action overwrites the subscription field, so the presenter keeps a reference only
        // to the most recently started request.
        subscription = doAddContractorObservable(contractorRequest)
                .subscribe(doAddContractorSubscriber());
    }

    @Override
    public void getContractor(String stockRoomCode, String barCode) {
        // The two codes are plain strings here, unlike the add and update actions, which take a
        // request object.
        subscription = doGetContractorObservable(stockRoomCode, barCode)
                .subscribe(doGetContractorSubscriber());
    }

    @Override
    public void doUpdateContractor(ContractorRequest contractorRequest) {
        // Same flow as doAddContractor, with the update helper and subscriber.
        subscription = doUpdateContractorObservable(contractorRequest)
                .subscribe(doUpdateContractorSubscriber());
    }

    @Override
    public void generateReport(String contractorCode, String userEmail, String dateFrom, String dateTo) {
        // Four string arguments are forwarded in this order to the helper and from there to the
        // service.
        subscription = generateReportObservable(contractorCode, userEmail, dateFrom, dateTo)
                .subscribe(generateReportSubscriber());
    }

    @Override
    public void generateStockStatusReport(String userEmail, String stockRoomCode) {
        // Reuses the GenerateReportResponse type, but its subscriber reports to a separate view
        // method.
        subscription = generateStockStatusReportObservable(userEmail, stockRoomCode)
                .subscribe(generateStockStatusReportSubscriber());
    }

    @Override
    public void getContractorByName(GetContractorByNameRequest request) {
        // Name lookups take a request object rather than separate strings.
        subscription = getContractorByNameObservable(request)
                .subscribe(getContractorByNameSubscriber());
    }

    @Override
    public void attachView(View view) {
        // Views of any other type are ignored entirely, leaving both mView and mContractorView as
        // they were.
        if (view instanceof ContractorView) {
            // The chained assignment keeps the base-class mView and the typed mContractorView
            // pointing at the same object.
            mView = mContractorView = (ContractorView) view;
        }
    }

    /** Add Contractor **/
    public Subscriber<ContractorResponse> doAddContractorSubscriber() {
        // mView is read now and passed to DefaultSubscriber, so this factory should run only after
        // attachView. The overridden callbacks then report to mContractorView on the main thread
        // chosen in the observable helper.
        return new DefaultSubscriber<ContractorResponse>(mView) {
            @Override
            public void onError(Throwable e) {
                // An IOException raised anywhere in this block ends in the generic failure
                // response built in the catch below.
                try {
                    // The error's kind and its error body decide which of the three failure shapes
                    // below reaches the view.
                    RetrofitException clientError = (RetrofitException) e;

                    // Expired-token errors skip body parsing and get a fixed message with
                    // tokenExpired set, which separates them from the other failures.
                    if (clientError.getKind() == RetrofitException.Kind.EXPIRED) {
                        ContractorResponse r = new ContractorResponse();
                        r.setSuccess(false);
                        r.setTokenExpired(true);
                        r.setMessage("The resource owner or authorization server denied the request.");

                        // The response goes straight to the view; no retry or token refresh
                        // happens in this presenter.
                        mContractorView.showAddContractorResponse(r);
                    } else {
                        // Tries to read the error body as a ContractorResponse; a null result is
                        // handled next by building a local response instead.
                        ContractorResponse errorMessage = clientError.getErrorBodyAs(ContractorResponse.class);

                        // Example: with no readable body, the view gets message =
                        // getExceptionMessage(e), apiError = false and success = false. With a
                        // server body, that body's own fields are kept, apiError becomes true and
                        // success false.
                        if (errorMessage == null) {
                            ContractorResponse r = new ContractorResponse();
                            r.setMessage(getExceptionMessage(e));
                            r.setAPIError(false);
                            errorMessage = r;
                        } else {
                            // apiError true marks a message that came from the server, as opposed
                            // to one built locally from the exception.
                            errorMessage.setAPIError(true);
                        }

                        // Both branches end with success forced to false, overriding any value the
                        // parsed body carried.
                        errorMessage.setSuccess(false);
                        mContractorView.showAddContractorResponse(errorMessage);
                    }
                } catch (IOException e1) {
                    // Fallback when the block above throws IOException: a fixed message with
                    // apiError false and tokenExpired left unset.
                    ContractorResponse r = new ContractorResponse();
                    r.setSuccess(false);
                    r.setAPIError(false);
                    r.setMessage("An error occured. Please try again later.");
                    mContractorView.showAddContractorResponse(r);
                    // The stack trace is printed only after the view has already received the
                    // failure response.
                    e1.printStackTrace();
                }
            }

            @Override
            public void onNext(ContractorResponse response) {
                // A null item is dropped with no view call. A non-null response is marked
                // successful here, whatever success value the server sent.
                if (response != null) {
                    response.setSuccess(true);
                    mContractorView.showAddContractorResponse(response);
                }
            }
        };
    }

    /**
     * Builds the add request with the access token and device ID read at this moment. subscribeOn
     * moves the service call to the background scheduler, and observeOn brings the callbacks back
     * to the main thread for the view.
     */
    public Observable<ContractorResponse> doAddContractorObservable(final ContractorRequest contractorRequest) {
        try {
            return getService().doAddContractorService(getAccessToken(), getDeviceID(), contractorRequest)
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());
        } catch (Exception e) {
            // Any exception while building the call, including from getAccessToken or getDeviceID,
            // is only logged, and the method then returns null instead of an observable.
            Log.e(TAG, e.toString());
        }
        return null;
    }
    /** Add Contractor **/

    /** Get Contractor **/
    public Subscriber<ContractorResponse> doGetContractorSubscriber() {
        // Same failure handling as the add subscriber, but every outcome goes to
        // showGetContractorResponse.
        return new DefaultSubscriber<ContractorResponse>(mView) {
            @Override
            public void onError(Throwable e) {
                try {
                    RetrofitException clientError = (RetrofitException) e;

                    // Token expiry again short-circuits body parsing, giving the same fixed
                    // message and flags as the add flow.
                    if (clientError.getKind() == RetrofitException.Kind.EXPIRED) {
                        ContractorResponse r = new ContractorResponse();
                        r.setSuccess(false);
                        r.setTokenExpired(true);
                        r.setMessage("The resource owner or authorization server denied the request.");

                        mContractorView.showGetContractorResponse(r);
                    } else {
                        ContractorResponse errorMessage = clientError.getErrorBodyAs(ContractorResponse.class);

                        if (errorMessage == null) {
                            ContractorResponse r = new ContractorResponse();
                            r.setMessage(getExceptionMessage(e));
                            r.setAPIError(false);
                            errorMessage = r;
                        } else {
                            errorMessage.setAPIError(true);
                        }

                        // As in the add flow, success is false for both the parsed and the locally
                        // built error.
                        errorMessage.setSuccess(false);
                        mContractorView.showGetContractorResponse(errorMessage);
                    }
                } catch (IOException e1) {
                    ContractorResponse r = new ContractorResponse();
                    r.setSuccess(false);
                    r.setAPIError(false);
                    r.setMessage("An error occured. Please try again later.");
                    mContractorView.showGetContractorResponse(r);
                    e1.printStackTrace();
                }
            }

            @Override
            public void onNext(ContractorResponse response) {
                if (response != null) {
                    // Writes an error-level log entry on every successful lookup, before the view
                    // is updated.
                    Log.e("===", "done");
                    response.setSuccess(true);
                    mContractorView.showGetContractorResponse(response);
                }
            }
        };
    }

    public Observable<ContractorResponse> doGetContractorObservable(final String stockRoomCode, final String barCode) {
        try {
            // stockRoomCode and barCode are passed to the service unchanged, as strings.
            return getService().getContractorService(getAccessToken(), getDeviceID(), stockRoomCode, barCode)
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());
        } catch (Exception e) {
            // Failure to build the lookup is logged under TAG and null is returned below.
            Log.e(TAG, e.toString());
        }

        return null;
    }
    /** Get Contractor **/

    /** Update Contractor **/
    public Subscriber<ContractorResponse> doUpdateContractorSubscriber() {
        // Mirrors the add subscriber; all three failure shapes and the success case go to
        // showUpdateContractorResponse.
        return new DefaultSubscriber<ContractorResponse>(mView) {
            @Override
            public void onError(Throwable e) {
                try {
                    RetrofitException clientError = (RetrofitException) e;

                    if (clientError.getKind() == RetrofitException.Kind.EXPIRED) {
                        ContractorResponse r = new ContractorResponse();
                        r.setSuccess(false);
                        r.setTokenExpired(true);
                        r.setMessage("The resource owner or authorization server denied the request.");

                        mContractorView.showUpdateContractorResponse(r);
                    } else {
                        ContractorResponse errorMessage = clientError.getErrorBodyAs(ContractorResponse.class);

                        if (errorMessage == null) {
                            ContractorResponse r = new ContractorResponse();
                            r.setMessage(getExceptionMessage(e));
                            r.setAPIError(false);
                            errorMessage = r;
                        } else {
                            // The parsed server body is passed to the view as the error response
                            // itself, with apiError and success adjusted.
                            errorMessage.setAPIError(true);
                        }

                        errorMessage.setSuccess(false);
                        mContractorView.showUpdateContractorResponse(errorMessage);
                    }
                } catch (IOException e1) {
                    ContractorResponse r = new ContractorResponse();
                    r.setSuccess(false);
                    r.setAPIError(false);
                    r.setMessage("An error occured. Please try again later.");
                    mContractorView.showUpdateContractorResponse(r);
                    e1.printStackTrace();
                }
            }

            @Override
            public void onNext(ContractorResponse contractorResponse) {
                if (contractorResponse != null) {
                    // Success is set locally on the returned object before the view sees it.
                    contractorResponse.setSuccess(true);
                    mContractorView.showUpdateContractorResponse(contractorResponse);
                }
            }
        };
    }

    /**
     * Sends the request object unchanged to doUpdateContractorService; threading and the null
     * return on failure match the add helper.
     */
    public Observable<ContractorResponse> doUpdateContractorObservable(final ContractorRequest contractorRequest) {
        try {
            return getService().doUpdateContractorService(getAccessToken(), getDeviceID(), contractorRequest)
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return null;
    }
    /** Update Contractor **/

    /** Generate Report **/
    public Subscriber<GenerateReportResponse> generateReportSubscriber() {
        // Uses GenerateReportResponse instead of ContractorResponse, so getErrorBodyAs parses the
        // error body into that type. The flag handling is otherwise identical.
        return new DefaultSubscriber<GenerateReportResponse>(mView) {
            @Override
            public void onError(Throwable e) {
                try {
                    RetrofitException clientError = (RetrofitException) e;

                    if (clientError.getKind() == RetrofitException.Kind.EXPIRED) {
                        GenerateReportResponse r = new GenerateReportResponse();
                        r.setSuccess(false);
                        r.setTokenExpired(true);
                        r.setMessage("The resource owner or authorization server denied the request.");

                        mContractorView.showGenerateReportResponse(r);
                    } else {
                        GenerateReportResponse errorMessage = clientError.getErrorBodyAs(GenerateReportResponse.class);

                        if (errorMessage == null) {
                            GenerateReportResponse r = new GenerateReportResponse();
                            r.setMessage(getExceptionMessage(e));
                            r.setAPIError(false);
                            errorMessage = r;
                        } else {
                            errorMessage.setAPIError(true);
                        }

                        // Same rule as the contractor flows: any error that reaches the view has
                        // success false.
                        errorMessage.setSuccess(false);
                        mContractorView.showGenerateReportResponse(errorMessage);
                    }
                } catch (IOException e1) {
                    GenerateReportResponse r = new GenerateReportResponse();
                    r.setSuccess(false);
                    r.setAPIError(false);
                    r.setMessage("An error occured. Please try again later.");
                    mContractorView.showGenerateReportResponse(r);
                    e1.printStackTrace();
                }
            }

            @Override
            public void onNext(GenerateReportResponse generateReportResponse) {
                if (generateReportResponse != null) {
                    generateReportResponse.setSuccess(true);
                    mContractorView.showGenerateReportResponse(generateReportResponse);
                }
            }
        };
    }

    /**
     * Token and device ID come first, then contractorCode, userEmail and the two date strings, all
     * handed to generateReportService.
     */
    public Observable<GenerateReportResponse> generateReportObservable(String contractorCode, String userEmail, String dateFrom, String dateTo) {
        try {
            // dateFrom and dateTo go to the service as the given strings. Nothing here
            // parses them or checks their range.
            return getService().generateReportService(getAccessToken(), getDeviceID(), contractorCode, userEmail, dateFrom, dateTo)
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return null;
    }
    /** Generate Report **/

    /** Generate Stock Status Report **/
    public Subscriber<GenerateReportResponse> generateStockStatusReportSubscriber() {
        // Shares GenerateReportResponse with the report subscriber above but reports to
        // showGenerateStockStatusReportResponse, keeping the two report results apart in the view.
        return new DefaultSubscriber<GenerateReportResponse>(mView) {
            @Override
            public void onError(Throwable e) {
                try {
                    RetrofitException clientError = (RetrofitException) e;

                    if (clientError.getKind() == RetrofitException.Kind.EXPIRED) {
                        GenerateReportResponse r = new GenerateReportResponse();
                        r.setSuccess(false);
                        r.setTokenExpired(true);
                        r.setMessage("The resource owner or authorization server denied the request.");

                        mContractorView.showGenerateStockStatusReportResponse(r);
                    } else {
                        GenerateReportResponse errorMessage = clientError.getErrorBodyAs(GenerateReportResponse.class);

                        if (errorMessage == null) {
                            GenerateReportResponse r = new GenerateReportResponse();
                            r.setMessage(getExceptionMessage(e));
                            r.setAPIError(false);
                            errorMessage = r;
                        } else {
                            errorMessage.setAPIError(true);
                        }

                        // Parsed and locally built errors both reach the stock-status view method
                        // with success false.
                        errorMessage.setSuccess(false);
                        mContractorView.showGenerateStockStatusReportResponse(errorMessage);
                    }
                } catch (IOException e1) {
                    GenerateReportResponse r = new GenerateReportResponse();
                    r.setSuccess(false);
                    r.setAPIError(false);
                    r.setMessage("An error occured. Please try again later.");
                    mContractorView.showGenerateStockStatusReportResponse(r);
                    e1.printStackTrace();
                }
            }

            @Override
            public void onNext(GenerateReportResponse response) {
                if (response != null) {
                    response.setSuccess(true);
                    mContractorView.showGenerateStockStatusReportResponse(response);
                }
            }
        };
    }

    public Observable<GenerateReportResponse> generateStockStatusReportObservable(String userEmail, String stockRoomCode) {
        try {
            // userEmail and stockRoomCode are passed through unchanged. Threading and the null return
            // on failure match the other observables.
            return getService().generateStockStatusReportService(getAccessToken(), getDeviceID(), userEmail, stockRoomCode)
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return null;
    }
    /** Generate Stock Status Report **/

    /** Get Contractor By Name **/
    public Subscriber<ContractorResponse> getContractorByNameSubscriber() {
        // Same three-way failure handling for the name lookup; every result goes to
        // showGetContractorByNameResponse.
        return new DefaultSubscriber<ContractorResponse>(mView) {
            @Override
            public void onError(Throwable e) {
                try {
                    RetrofitException clientError = (RetrofitException) e;

                    if (clientError.getKind() == RetrofitException.Kind.EXPIRED) {
                        ContractorResponse r = new ContractorResponse();
                        r.setSuccess(false);
                        r.setTokenExpired(true);
                        r.setMessage("The resource owner or authorization server denied the request.");

                        mContractorView.showGetContractorByNameResponse(r);
                    } else {
                        ContractorResponse errorMessage = clientError.getErrorBodyAs(ContractorResponse.class);

                        if (errorMessage == null) {
                            ContractorResponse r = new ContractorResponse();
                            r.setMessage(getExceptionMessage(e));
                            r.setAPIError(false);
                            errorMessage = r;
                        } else {
                            // apiError true again means the message text came from the server's
                            // error body.
                            errorMessage.setAPIError(true);
                        }

                        errorMessage.setSuccess(false);
                        mContractorView.showGetContractorByNameResponse(errorMessage);
                    }
                } catch (IOException e1) {
                    ContractorResponse r = new ContractorResponse();
                    r.setSuccess(false);
                    r.setAPIError(false);
                    r.setMessage("An error occured. Please try again later.");
                    mContractorView.showGetContractorByNameResponse(r);
                    e1.printStackTrace();
                }
            }

            @Override
            public void onNext(ContractorResponse response) {
                if (response != null) {
                    // Only non-null results reach the view, each marked successful.
                    response.setSuccess(true);
                    mContractorView.showGetContractorByNameResponse(response);
                }
            }
        };
    }

    /**
     * The GetContractorByNameRequest is forwarded as is; nothing here reads or checks its fields.
     */
    public Observable<ContractorResponse> getContractorByNameObservable(final GetContractorByNameRequest request) {
        try {
            return getService().getContractorByNameService(getAccessToken(), getDeviceID(), request)
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }

        return null;
    }
    /** Get Contractor By Name **/

    /** Returns the ContractorService instance **/
    private ContractorService getService() {
        // Downcast of the inherited mService. It throws ClassCastException if the constructor was
        // given a Service that is not a ContractorService.
        return (ContractorService) mService;
    }

}
