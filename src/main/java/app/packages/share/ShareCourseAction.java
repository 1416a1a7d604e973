package app.packages.share;

import android.content.Intent;

import com.fenrero.pojo.PackageHandler;
import com.fenrero.ui.activity.package_details.PackageDetailsActivity;
import com.testpaperlive.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Shares a new-course message through the system share chooser. The message holds the app name, a
 * header line with the course name, the given text, and an install prompt with a store link built
 * from the app's package name.
 */
public final class ShareCourseAction extends Lambda<Unit> implements Function1<String, Unit> {
   public final PackageDetailsActivity activity;

   public ShareCourseAction(PackageDetailsActivity activity) {
      super(1);
      this.activity = activity;
   }

   @Override
   public Unit invoke(String text) {
      String header = "Hey, New course is available\n";
      PackageHandler packageHandler = this.activity.packageHandler;
      String courseName;
      // Without a package handler the course name stays null.
      if (packageHandler != null) {
         courseName = packageHandler.getName();
      } else {
         courseName = null;
      }

      StringBuilder builder = new StringBuilder();
      builder.append(header);
      builder.append(courseName);
      String courseLine = builder.toString();
      String packageName = this.activity.getApplicationContext().getPackageName();
      // Resulting layout: app name, newline, header plus course name, blank line, the given text
      // followed by a space, blank line, install prompt, then the store link ending in the package
      // name.
      builder = new StringBuilder();
      builder.append(this.activity.getString(R.string.app_name));
      builder.append('\n');
      builder.append(courseLine);
      builder.append("\n\n");
      builder.append(text);
      builder.append(" \n\n");
      builder.append("Not Installed? DOWNLOAD IT NOW\n");
      builder.append("https://play.google.com/store/apps/details?id=");
      builder.append(packageName);
      String message = builder.toString();
      Intent intent = new Intent();
      intent.setAction(Intent.ACTION_SEND);
      intent.setType("text/plain");
      intent.putExtra(Intent.EXTRA_TEXT, message);
      // Wrapping the intent in a chooser makes the user pick the target app each time.
      this.activity.startActivity(Intent.createChooser(intent, "Share via"));
      return Unit.INSTANCE;
   }
}
