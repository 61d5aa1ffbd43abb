/*
 * Builds the navigation directions for the three actions that leave the Quran category screen.
 * Each one is an ActionOnlyNavDirections that carries no arguments and wraps one action id from
 * the navigation graph, so callers hand the result straight to a NavController.
 */
package com.obvebex.ui.quran;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.obvebex.R;

public class QuranCategoryDirections {
	
	public static NavDirections toQuranFragment() {
		return new ActionOnlyNavDirections(R.id.action_quranCategoryFragment_to_quranFragment);
	}
	
	public static NavDirections toQuranSettingsFragment() {
		return new ActionOnlyNavDirections(R.id.action_quranCategoryFragment_to_quranSettingsFragment);
	}
	
	public static NavDirections toQuranSpannableFragment() {
		return new ActionOnlyNavDirections(R.id.action_quranCategoryFragment_to_quranSpannableFragment);
	}
}
