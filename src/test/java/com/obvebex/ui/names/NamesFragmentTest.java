/*
 * Tests the names screen: the clickable names text, the toast each name gives, copying to the
 * clipboard, and the screenshot that is saved to the media store and shared through a chooser.
 * Each name is a ClickableSpan inside one TextView, so taps are made by calling a span's onClick
 * directly rather than by touch.
 */
package com.obvebex.ui.names;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.ContentUris;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.obvebex.R;
import com.obvebex.ui.start.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.time.Duration;

import static com.obvebex.ui.start.StartFragmentTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NamesFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Index picks one of the spans that getSpans returns over the whole text, and the toast that
     * span raises is read back as the result.
     */
    private static String tapName(TextView names, int index) {
        ((Spanned) names.getText()).getSpans(0, names.length(), ClickableSpan.class)[index].onClick(names);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void namesShowAndATapToastsItsTranslation() {
        TextView names = open(R.string.main_action_names).findViewById(R.id.tv_names);
        // Names are joined by a separator character, each name followed by one.
        assertTrue(names.getText().toString().startsWith("Ar-Rahman \ufdfb Ar-Rahim \ufdfb "));
        assertEquals(8, ((Spanned) names.getText()).getSpans(0, names.length(), ClickableSpan.class).length);
        assertEquals("Ar-Rahman: The Most Gracious", tapName(names, 0));
        // Index 4 has no translation, so its toast puts the not-translated message in parentheses
        // after the name.
        assertEquals("As-Salam: (" + app.getString(R.string.names_message_not_translate) + ")", tapName(names, 4));
    }

    @Test
    public void copyPutsTheNamesOnTheClipboard() {
        StartActivity activity = open(R.string.main_action_names);
        activity.findViewById(R.id.ib_copy).performClick();
        assertEquals(text(activity, R.id.tv_names), app.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(app.getString(R.string.msg_then_copy_successfully), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void firstScreenshotTapSavesAndOpensTheChooserWithNoPermissionRequest() {
        StartActivity activity = open(R.string.main_action_names);
        // Taken before the tap, so the assertSame below proves the screenshot asked for no new
        // permission.
        Object asked = shadowOf(activity).getLastRequestedPermission(); // the first run's location request
        ByteArrayOutputStream image = new ByteArrayOutputStream();
        ShadowContentResolver resolver = shadowOf(activity.getContentResolver());
        // Captures the bytes written to the image URI with id 1, the row the insert is expected to
        // create.
        resolver.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), image);
        activity.findViewById(R.id.ib_screenshot).performClick();
        View preview = activity.findViewById(R.id.container_screenshot);
        assertEquals(View.VISIBLE, preview.getVisibility());
        assertSame(asked, shadowOf(activity).getLastRequestedPermission());

        // The saved file name carries the language code, here en.
        assertEquals("names_of_allah__en.jpeg", resolver.getInsertStatements().get(0).getContentValues().getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        // FF D8 is the JPEG start-of-image marker, so the stream holds a JPEG.
        assertEquals((byte) 0xFF, image.toByteArray()[0]);
        assertEquals((byte) 0xD8, image.toByteArray()[1]);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("image/jpeg", chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getType());

        // After five seconds the preview hides itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.GONE, preview.getVisibility());
    }
}
