/*
 * Carries four door lock flags across a binder call as a Parcelable, all false by default. The
 * flags travel as one boolean array (front-left, rear-left, front-right, rear-right), and
 * readFromParcel reads the array by index in the same order. setAllLockState sets all four flags
 * to one value.
 */
package com.dordelio.proxyservice.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

public class CarLock implements Parcelable {
    private boolean isFLLock = false;
    private boolean isRLLock = false;
    private boolean isFRLock = false;
    private boolean isRRLock = false;

    public CarLock() {
    }

    public CarLock(Parcel in) {
        this.readFromParcel(in);
    }

    public boolean isFLLock() {
        return isFLLock;
    }

    public void setFLLock(boolean FLLock) {
        isFLLock = FLLock;
    }

    public boolean isRLLock() {
        return isRLLock;
    }

    public void setRLLock(boolean RLLock) {
        isRLLock = RLLock;
    }

    public boolean isFRLock() {
        return isFRLock;
    }

    public void setFRLock(boolean FRLock) {
        isFRLock = FRLock;
    }

    public boolean isRRLock() {
        return isRRLock;
    }

    public void setRRLock(boolean RRLock) {
        isRRLock = RRLock;
    }

    public void setAllLockState(boolean isAllLock){
        this.isFLLock = isAllLock;
        this.isRLLock = isAllLock;
        this.isFRLock = isAllLock;
        this.isRRLock = isAllLock;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeBooleanArray writes the length ahead of the values, so the reading side can check
        // it.
        boolean[] states = new boolean[]{isFLLock, isRLLock,isFRLock,isRRLock};
        parcel.writeBooleanArray(states);
    }

    public void readFromParcel(Parcel in) {
        // readBooleanArray throws when the stored length differs from this array's length, so the
        // size here must stay equal to the four values written by writeToParcel.
        boolean[] state = new boolean[4];
        in.readBooleanArray(state);
        isFLLock = state[0];
        isRLLock = state[1];
        isFRLock = state[2];
        isRRLock = state[3];
        Log.d("qqm","readFromParcel = "+state.length);
    }

    /**
     * Rebuilds each instance through the Parcel constructor, which passes the Parcel to
     * readFromParcel.
     */
    public static final Creator<CarLock> CREATOR = new Creator<CarLock>() {

        @Override
        public CarLock createFromParcel(Parcel source) {
            return new CarLock(source);
        }

        @Override
        public CarLock[] newArray(int size) {
            return new CarLock[size];
        }
    };
}
