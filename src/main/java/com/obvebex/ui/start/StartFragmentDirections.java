/*
 * Builds the navigation directions for every destination the start screen can open. Each one is an
 * ActionOnlyNavDirections that carries no arguments and wraps one action id; StartFragment picks
 * among them in its tile and button click handlers.
 */
package com.obvebex.ui.start;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.obvebex.R;

public class StartFragmentDirections {

    /**
     * The only tile destination that is reached without counting an ad click.
     */
    public static NavDirections toAboutDialogFragment() {
        return new ActionOnlyNavDirections(R.id.action_startFragment_to_aboutDialogFragment);
    }

    public static NavDirections toAudioFragment() {
        return new ActionOnlyNavDirections(R.id.action_startFragment_to_audioFragment);
    }

    public static NavDirections toDuaCategoryFragment() {
        return new ActionOnlyNavDirections(R.id.action_startFragment_to_duaCategoryFragment);
    }

    /**
     * Used both by the location label and by the prayer tile when no coordinates are saved.
     */
    public static NavDirections toLocationFragment() {
        return new ActionOnlyNavDirections(R.id.action_startFragment_to_locationFragment);
    }

    public static NavDirections toMisbahaFragment() {
        return new ActionOnlyNavDirections(R.id.action_startFragment_to_misbahaFragment);
    }

    public static NavDirections toNameFragment() {
        return new ActionOnlyNavDirections(R.id.action_startFragment_to_nameFragment);
    }

    public static NavDirections toNearbyFragment() {
        return new ActionOnlyNavDirections(R.id.action_startFragment_to_nearbyFragment);
    }

    /**
     * Reached only when location is enabled and coordinates are saved.
     */
    public static NavDirections toPrayerFragment() {
        return new ActionOnlyNavDirections(R.id.action_startFragment_to_prayerFragment);
    }

    public static NavDirections toQiblaFragment() {
        return new ActionOnlyNavDirections(R.id.action_startFragment_to_qiblaFragment);
    }

    public static NavDirections toQuranCategoryFragment() {
        return new ActionOnlyNavDirections(R.id.action_startFragment_to_quranCategoryFragment);
    }

    /**
     * Opened from the vote button rather than from a tile.
     */
    public static NavDirections toVoteDialogFragment() {
        return new ActionOnlyNavDirections(R.id.action_startFragment_to_voteDialogFragment);
    }
}
