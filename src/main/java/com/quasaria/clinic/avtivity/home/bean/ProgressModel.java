/*
 * Snapshot of a transfer's progress: bytes handled so far, total content length and a done flag,
 * set by the constructor and changeable through setters. No check ties CurrentBytes to
 * ContentLength, so a zero or negative length, or a count above the length, is stored as given,
 * and any percentage must be guarded by the caller.
 */
package com.quasaria.clinic.avtivity.home.bean;

public class ProgressModel {

    private long CurrentBytes;
    private long ContentLength;
    private boolean isDone;


    public ProgressModel(long currentBytes, long contentLength, boolean done) {
        this.CurrentBytes = currentBytes;
        this.ContentLength = contentLength;
        isDone = done;
    }


    public long getCurrentBytes() {
        return CurrentBytes;
    }

    public void setCurrentBytes(long currentBytes) {
        CurrentBytes = currentBytes;
    }


    public long getContentLength() {
        return ContentLength;
    }

    public void setContentLength(long contentLength) {
        ContentLength = contentLength;
    }

    public boolean isDone() {
        return isDone;
    }

    public void setDone(boolean done) {
        isDone = done;
    }
}
