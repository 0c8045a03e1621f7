/*
 * Carries one tire's reading across a binder call as a Parcelable: two flags, a pressure and a
 * temperature, with -1 meaning the number was never set. The parcel holds a two-element boolean
 * array first, then the float, then the int, and readFromParcel reads them back in exactly that
 * order.
 */
package com.dordelio.proxyservice.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class TirePressure implements Parcelable {
    private boolean isLowPower = false;
    private boolean isUpdate = false;
    private float pressure = -1.0f;
    private int temperature = -1;

    public TirePressure(){

    }

    public TirePressure(Parcel in){
        this.readFromParcel(in);
    }

    public boolean isLowPower() {
        return isLowPower;
    }

    public void setLowPower(boolean lowPower) {
        isLowPower = lowPower;
    }

    public boolean isUpdate() {
        return isUpdate;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
    }

    public float getPressure() {
        return pressure;
    }

    public void setPressure(float pressure) {
        this.pressure = pressure;
    }

    public int getTemperature() {
        return temperature;
    }

    public void setTemperature(int temperature) {
        this.temperature = temperature;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        boolean[] states = new boolean[]{isLowPower,isUpdate};
        parcel.writeBooleanArray(states);
        parcel.writeFloat(pressure);
        parcel.writeInt(temperature);
    }

    public void readFromParcel(Parcel in) {
        // The length must be two to match the write, because readBooleanArray rejects any other
        // stored length; the float and the int follow in write order.
        boolean[] state = new boolean[2];
        in.readBooleanArray(state);
        isLowPower = state[0];
        isUpdate = state[1];
        pressure = in.readFloat();
        temperature = in.readInt();
    }
    /**
     * Unparcelling goes through the Parcel constructor and so through readFromParcel.
     */
    public static final Creator<TirePressure> CREATOR = new Creator<TirePressure>() {
        @Override
        public TirePressure createFromParcel(Parcel parcel) {
            return new TirePressure(parcel);
        }

        @Override
        public TirePressure[] newArray(int i) {
            return new TirePressure[i];
        }
    };
}
