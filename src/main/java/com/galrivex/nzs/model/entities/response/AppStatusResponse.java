/*
 * Server response that adds backend and per-platform app version and URL strings to the shared
 * BaseServerResponse status fields.
 */
package com.galrivex.nzs.model.entities.response;

import org.parceler.Parcel;

@Parcel
public class AppStatusResponse extends BaseServerResponse{
    /**
     * The parcel wrapper reads and writes these fields by their exact names, so renaming them
     * changes the wrapper's behaviour, not just this class.
     */
    private String Backend;
    private String iOSVersion;
    private String AndroidURL;
    private String AndroidVersion;
    private String iOSURL;

    public void setAndroidURL(String AndroidURL) {
        this.AndroidURL = AndroidURL;
    }

    public void setAndroidVersion(String AndroidVersion) {
        this.AndroidVersion = AndroidVersion;
    }

    public void setBackend(String Backend) {
        this.Backend = Backend;
    }

    public void setIOSURL(String iOSURL) {
        this.iOSURL = iOSURL;
    }

    public void setIOSVersion(String iOSVersion) {
        this.iOSVersion = iOSVersion;
    }

    public String getBackend() {
        return Backend;
    }

    public String getAndroidVersion() {
        return AndroidVersion;
    }

    public String getAndroidURL() {
        return AndroidURL;
    }


    public String getIOSVersion() {
        return iOSVersion;
    }

    public String getIOSURL() {
        return iOSURL;
    }

}
