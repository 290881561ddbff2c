/*
 * Static pass-throughs: one adds a Person to a Notification.Builder, the other writes a display
 * cutout mode into window layout params.
 */
package compat;

import android.app.Notification;
import android.app.Person;
import android.view.WindowManager;

public final class CompatHelper {
    public static void addPerson(Notification.Builder builder, Person person) {
        builder.addPerson(person);
    }

    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams layoutParams, int layoutInDisplayCutoutMode) {
        layoutParams.layoutInDisplayCutoutMode = layoutInDisplayCutoutMode;
    }
}
