/*
 * Checks that door states, locks and tire data keep every field when written to a Parcel and read
 * back through their CREATOR.
 */
package com.dordelio.proxyservice.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CarEntitiesTest {

    /**
     * Writes the value, rewinds to position 0 so that the read starts at the first field rather
     * than at the end, reads the copy and recycles the Parcel.
     */
    private static <T extends Parcelable> T roundTrip(T value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        T copy = creator.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    @Test
    public void entitiesCrossAParcelIntact() {
        // Each door gets a different value from 1 to 5, so two fields swapped in writing or
        // reading would fail the asserts below.
        CarDoorState doors = new CarDoorState();
        doors.setFrontLeft(1);
        doors.setRearLeft(2);
        doors.setFrontRight(3);
        doors.setRearRight(4);
        doors.setTrunk(5);
        doors = roundTrip(doors, CarDoorState.CREATOR);
        assertEquals(1, doors.getFrontLeft());
        assertEquals(2, doors.getRearLeft());
        assertEquals(3, doors.getFrontRight());
        assertEquals(4, doors.getRearRight());
        assertEquals(5, doors.getTrunk());

        // Only the front-left and rear-right locks are set. The two left false show that each flag
        // keeps its own position.
        CarLock lock = new CarLock();
        lock.setFLLock(true);
        lock.setRRLock(true);
        lock = roundTrip(lock, CarLock.CREATOR);
        assertTrue(lock.isFLLock());
        assertFalse(lock.isRLLock());
        assertFalse(lock.isFRLock());
        assertTrue(lock.isRRLock());

        TirePressure tire = new TirePressure();
        tire.setUpdate(true);
        tire.setPressure(2.5f);
        tire.setTemperature(31);
        tire = roundTrip(tire, TirePressure.CREATOR);
        // lowPower is never set, so it must come back false. Pressure is compared with a zero
        // tolerance, because a float written and read back should be exact.
        assertFalse(tire.isLowPower());
        assertTrue(tire.isUpdate());
        assertEquals(2.5f, tire.getPressure(), 0f);
        assertEquals(31, tire.getTemperature());
    }
}
