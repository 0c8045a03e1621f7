/*
 * Carries four door values and a trunk value across a binder call as a Parcelable, each an int
 * that starts at -1 until set. writeToParcel and readFromParcel use the same fixed order:
 * front-left, rear-left, front-right, rear-right, trunk. CREATOR rebuilds objects through the
 * Parcel constructor, so a field that is added or moved must change both methods together.
 */
package com.dordelio.proxyservice.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

public class CarDoorState implements Parcelable {
    /**
     * -1 marks a value that was never set, and the receiving side reads -1 too if the sender never
     * called the setter.
     */
    private int frontLeft = -1;
    private int rearLeft = -1;
    private int frontRight = -1;
    private int rearRight = -1;
    private int trunk = -1;

    public CarDoorState() {
        Log.d("qqm","CarDoorState");
    }

    public CarDoorState(Parcel in) {
        this.readFromParcel(in);
        Log.d("qqm","CarDoorState source");
    }

    public int getTrunk() {
        return trunk;
    }

    public void setTrunk(int trunk) {
        this.trunk = trunk;
    }

    public int getFrontLeft() {
        return frontLeft;
    }

    public void setFrontLeft(int frontLeft) {
        this.frontLeft = frontLeft;
        Log.d("qqm","setFrontLeft  = "+this.frontLeft+"; frontLeft  = "+frontLeft);
    }

    public int getRearLeft() {
        return rearLeft;
    }

    public void setRearLeft(int rearLeft) {
        this.rearLeft = rearLeft;
    }

    public int getFrontRight() {
        return frontRight;
    }

    public void setFrontRight(int frontRight) {
        this.frontRight = frontRight;
    }

    public int getRearRight() {
        return rearRight;
    }

    public void setRearRight(int rearRight) {
        this.rearRight = rearRight;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(frontLeft);
        parcel.writeInt(rearLeft);
        parcel.writeInt(frontRight);
        parcel.writeInt(rearRight);
        parcel.writeInt(trunk);
        Log.d("qqm","writeToParcel");
    }

    /**
     * The values carry no length or tag, so a Parcel written in a different field order gives
     * swapped values without any error.
     */
    public void readFromParcel(Parcel in) {
        frontLeft = in.readInt();
        rearLeft = in.readInt();
        frontRight = in.readInt();
        rearRight = in.readInt();
        trunk = in.readInt();
        Log.d("qqm","readFromParcel");
    }

    /**
     * Android looks up this field by name to unparcel the type; newArray only allocates empty
     * slots.
     */
    public static final Creator<CarDoorState> CREATOR = new Creator<CarDoorState>() {

        @Override
        public CarDoorState createFromParcel(Parcel source) {
            Log.d("qqm","createFromParcel");
            return new CarDoorState(source);
        }

        @Override
        public CarDoorState[] newArray(int size) {
            Log.d("qqm","newArray");
            return new CarDoorState[size];
        }
    };
}
