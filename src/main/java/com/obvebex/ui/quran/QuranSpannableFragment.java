package com.obvebex.ui.quran;

import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obvebex.R;
import com.obvebex.model.Aya;

import java.util.List;

/**
 * Read mode: the same ayas as QuranFragment, as one flowing Arabic text with each aya's number
 * after it. A tapped aya becomes the bookmark.
 */
public class QuranSpannableFragment extends QuranFragment {
	
	public QuranSpannableFragment() {
		super(R.layout.fragment_quran_spannable);
	}
	
	@Override
	void showAyas(List<Aya> ayas) {
		SpannableStringBuilder text = new SpannableStringBuilder();
		int[] mark = bookmark(prefs, state.getType());
		int markStart = -1;
		for (int i = 0; i < ayas.size(); i++) {
			int position = i + 1;
			if (mark[0] == state.getId() && mark[1] == position) {
				markStart = text.length();
			}
			text.append(ayas.get(i).getAya());
			// The span covers the aya's text only, not the number after it.
			text.setSpan(new ClickableSpan() {
				@Override
				public void onClick(@NonNull View widget) {
					saveBookmark(position);
				}
				
				@Override
				public void updateDrawState(@NonNull TextPaint ds) {
					ds.setUnderlineText(false);
				}
			}, text.length() - ayas.get(i).getAya().length(), text.length(), 0);
			text.append(" (").append(String.valueOf(ayas.get(i).getSuraPosition())).append(") ");
		}
		TextView view = requireView().findViewById(R.id.tv_quran);
		view.setTextSize(prefs.getQuranFontSize());
		view.setMovementMethod(LinkMovementMethod.getInstance());
		view.setText(text, TextView.BufferType.SPANNABLE);
		// Opens with the bookmarked aya's line at the top, once the text is laid out.
		int start = markStart;
		if (start >= 0) {
			view.post(() -> ((View) view.getParent()).scrollTo(0, view.getLayout().getLineTop(view.getLayout().getLineForOffset(start))));
		}
	}
}
