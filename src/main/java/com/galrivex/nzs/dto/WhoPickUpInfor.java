/*
 * Holds six Strings describing a pick-up move. The Parcelable wrapper beside it copies them by
 * field name, and the getters and setters only return and assign them.
 */
package com.galrivex.nzs.dto;

import org.parceler.Parcel;

@Parcel
public class WhoPickUpInfor {

    /**
     * The quantity is stored as a String. Nothing here parses or checks it, so any numeric
     * handling is up to the caller.
     */
    private String MoveQty;
    private String User;
    private String SessionId;
    private String EventStartDate;
    private String EventStartTime;
    private String FromLoc;

    public void setEventStartDate(String EventStartDate) {
        this.EventStartDate = EventStartDate;
    }

    public void setEventStartTime(String EventStartTime) {
        this.EventStartTime = EventStartTime;
    }

    public void setFromLoc(String FromLoc) {
        this.FromLoc = FromLoc;
    }

    public void setMoveQty(String MoveQty) {
        this.MoveQty = MoveQty;
    }

    public void setSessionId(String SessionId) {
        this.SessionId = SessionId;
    }

    public void setUser(String User) {
        this.User = User;
    }


    /**
     * Any of these getters returns null for a field that was never set and not filled from a
     * parcel.
     */
    public String getUser() {
        return User;
    }

    public String getSessionId() {
        return SessionId;
    }

    public String getEventStartDate() {
        return EventStartDate;
    }

    public String getEventStartTime() {
        return EventStartTime;
    }

    public String getFromLoc() {
        return FromLoc;
    }

    public String getMoveQty() {
        return MoveQty;
    }

}
