/*
 * Orders office items by their cached distance to the user, nearest first.
 */
package com.braroto.login.maps;

import android.location.Location;

import java.util.Comparator;

public class OficinaComparator implements Comparator<OficinaClusterItem> {

    private Location myLocation;

    public OficinaComparator(Location myLocation){
        this.myLocation = myLocation;
    }

    @Override
    public int compare(OficinaClusterItem first, OficinaClusterItem second) {
        // Uses the sign of the difference: 1.2 km against 3.5 km gives -2.3, so the first item
        // sorts first; if either distance is NaN, both tests fail and the items compare equal.
        if (first.getDistanceToMyPositionKM() - second.getDistanceToMyPositionKM() < 0) {
            return -1;
        } else if (first.getDistanceToMyPositionKM() - second.getDistanceToMyPositionKM() > 0) {
            return 1;
        } else {
            return 0;
        }

    }
}
