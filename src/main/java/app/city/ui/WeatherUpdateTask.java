/*
 * Fills the weather section of CityDetailFragment from a WeatherData value: the condition icon,
 * the condition label, temperature, wind speed, sunrise and sunset. The task does nothing if the
 * fragment has no activity. Each view field must already be assigned, because a null one ends the
 * run with an exception partway through, leaving the earlier views updated. The condition is
 * matched by case-insensitive substring, first match wins, so the order of the checks decides
 * ties. Temperature and wind text are built from unit codes in the "SAVED_PREFS" preferences.
 */
package app.city.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import checks.NullChecks;

import com.belvalor.android.R;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kotlin.text.StringsKt;

import models.WeatherData;

public final class WeatherUpdateTask implements Runnable {
    public final CityDetailFragment fragment;
    public final WeatherData weatherData;

    public WeatherUpdateTask(CityDetailFragment fragment, WeatherData weatherData) {
        this.fragment = fragment;
        this.weatherData = weatherData;
    }

    @Override
    public void run() {
        Context activity = fragment.getActivity();
        if (activity == null) {
            return;
        }

        Drawable drawable;
        ImageView mainImage = fragment.weatherMainImage;
        if (mainImage == null) {
            NullChecks.throwUninitialized("weatherMainImg");
            throw null;
        }
        String main = weatherData.main;
        NullChecks.checkParameter("value", main);
        // A clear sky picks the sun or moon by local hour: 7 through 18 is day. Example: "Clear"
        // at hour 19 shows the moon, and at hour 7 it shows the sun.
        if (StringsKt.contains(main, "sun", true) || StringsKt.contains(main, "clear", true)) {
            Calendar calendar = Calendar.getInstance();
            Date now = new Date();
            calendar.setTime(now);
            // "HH" gives a two-digit 24-hour value from 00 to 23, which parseInt turns into 0 to
            // 23.
            SimpleDateFormat sdf = new SimpleDateFormat("HH", Locale.getDefault());
            Date time = calendar.getTime();
            String hour = sdf.format(time);
            NullChecks.checkExpression("sdf.format(calendar.time)", hour);
            int hourOfDay = Integer.parseInt(hour);
            if (hourOfDay >= 7 && hourOfDay < 19) {
                drawable = ContextCompat.getDrawable(activity, R.drawable.icon_weather_sun);
                NullChecks.checkNotNull(drawable);
            } else {
                drawable = ContextCompat.getDrawable(activity, R.drawable.icon_weather_moon);
                NullChecks.checkNotNull(drawable);
            }
        } else if (StringsKt.contains(main, "rain", true) || StringsKt.contains(main, "drizzle", true)) {
            drawable = ContextCompat.getDrawable(activity, R.drawable.icon_weather_rain);
            NullChecks.checkNotNull(drawable);
        } else if (StringsKt.contains(main, "cloud", true)) {
            drawable = ContextCompat.getDrawable(activity, R.drawable.icon_weather_cloud);
            NullChecks.checkNotNull(drawable);
        } else if (StringsKt.contains(main, "snow", true)) {
            drawable = ContextCompat.getDrawable(activity, R.drawable.icon_weather_snow);
            NullChecks.checkNotNull(drawable);
        } else if (StringsKt.contains(main, "thunder", true)) {
            drawable = ContextCompat.getDrawable(activity, R.drawable.icon_weather_thunder);
            NullChecks.checkNotNull(drawable);
        } else if (StringsKt.contains(main, "fog", true) || StringsKt.contains(main, "haze", true) || StringsKt.contains(main, "mist", true) || StringsKt.contains(main, "smoke", true) || StringsKt.contains(main, "dust", true) || StringsKt.contains(main, "sand", true) || StringsKt.contains(main, "ash", true) || StringsKt.contains(main, "squall", true)) {
            drawable = ContextCompat.getDrawable(activity, R.drawable.icon_weather_fog);
            NullChecks.checkNotNull(drawable);
        } else {
            drawable = ContextCompat.getDrawable(activity, R.drawable.icon_weather_cloud);
            NullChecks.checkNotNull(drawable);
        }
        mainImage.setImageDrawable(drawable);

        TextView mainText = fragment.weatherMainText;
        if (mainText == null) {
            NullChecks.throwUninitialized("weatherMainText");
            throw null;
        }
        String weatherMain = weatherData.main;
        NullChecks.checkParameter("value", weatherMain);
        String weatherText;
        // These checks repeat the icon matching, but the labels split finer: rain and drizzle
        // differ, and fog is kept apart from the haze group.
        if (StringsKt.contains(weatherMain, "sun", true) || StringsKt.contains(weatherMain, "clear", true)) {
            weatherText = activity.getString(R.string.Clear);
            NullChecks.checkExpression("context.getString(R.string.Clear)", weatherText);
        } else if (StringsKt.contains(weatherMain, "rain", true)) {
            weatherText = activity.getString(R.string.Rain);
            NullChecks.checkExpression("context.getString(R.string.Rain)", weatherText);
        } else if (StringsKt.contains(weatherMain, "drizzle", true)) {
            weatherText = activity.getString(R.string.Drizzle);
            NullChecks.checkExpression("context.getString(R.string.Drizzle)", weatherText);
        } else if (StringsKt.contains(weatherMain, "cloud", true)) {
            weatherText = activity.getString(R.string.Clouds);
            NullChecks.checkExpression("context.getString(R.string.Clouds)", weatherText);
        } else if (StringsKt.contains(weatherMain, "snow", true)) {
            weatherText = activity.getString(R.string.Snow);
            NullChecks.checkExpression("context.getString(R.string.Snow)", weatherText);
        } else if (StringsKt.contains(weatherMain, "thunder", true)) {
            weatherText = activity.getString(R.string.Thunder);
            NullChecks.checkExpression("context.getString(R.string.Thunder)", weatherText);
        } else if (StringsKt.contains(weatherMain, "fog", true)) {
            weatherText = activity.getString(R.string.Fog);
            NullChecks.checkExpression("context.getString(R.string.Fog)", weatherText);
        } else if (StringsKt.contains(weatherMain, "haze", true) || StringsKt.contains(weatherMain, "mist", true) || StringsKt.contains(weatherMain, "smoke", true) || StringsKt.contains(weatherMain, "dust", true) || StringsKt.contains(weatherMain, "sand", true) || StringsKt.contains(weatherMain, "ash", true)) {
            weatherText = activity.getString(R.string.Haze);
            NullChecks.checkExpression("context.getString(R.string.Haze)", weatherText);
        } else {
            weatherText = activity.getString(R.string.Clouds);
            NullChecks.checkExpression("context.getString(R.string.Clouds)", weatherText);
        }
        mainText.setText(weatherText);

        TextView tempText = fragment.temperatureText;
        if (tempText == null) {
            NullChecks.throwUninitialized("weatherTemperatureText");
            throw null;
        }
        String temperature = weatherData.temperature;
        NullChecks.checkParameter("temp", temperature);
        SharedPreferences prefs = activity.getSharedPreferences("SAVED_PREFS", Context.MODE_PRIVATE);
        NullChecks.checkExpression("activity.getSharedPrefer\u2026FS, Context.MODE_PRIVATE)", prefs);
        String temp;
        // Code 1 means Fahrenheit; the stored value is read as Celsius, and a missing preference
        // reads as 0, so Celsius. Example: "21.5" becomes 21.5 × 1.8 + 32 = 70.7, shown as "71 ℉".
        if (prefs.getInt("UNITS_TEMPERATURE_PREFS", 0) == 1) {
            // parseDouble throws NumberFormatException on a non-numeric temperature string.
            Object[] args = {Double.valueOf(Double.parseDouble(temperature) * 1.8 + 32)};
            // "%.0f" rounds half up to a whole number and uses the default locale, since no Locale
            // is passed.
            String formatted = String.format("%.0f", Arrays.copyOf(args, 1));
            NullChecks.checkExpression("format(format, *args)", formatted);
            temp = formatted + " ℉";
        } else {
            Object[] args = {Double.valueOf(Double.parseDouble(temperature))};
            String formatted = String.format("%.0f", Arrays.copyOf(args, 1));
            NullChecks.checkExpression("format(format, *args)", formatted);
            temp = formatted + " ℃";
        }
        tempText.setText(temp);

        TextView windText = fragment.windText;
        if (windText == null) {
            NullChecks.throwUninitialized("weatherWindText");
            throw null;
        }
        String windSpeed = weatherData.windSpeed;
        NullChecks.checkParameter("speed", windSpeed);
        SharedPreferences prefs1 = activity.getSharedPreferences("SAVED_PREFS", Context.MODE_PRIVATE);
        NullChecks.checkExpression("activity.getSharedPrefer\u2026FS, Context.MODE_PRIVATE)", prefs1);
        String wind;
        // The wind value is read as miles per hour. Code 3 converts to km/h, code 4 converts to
        // knots, and any other code, including a missing one, keeps mph. Example: "10" gives
        // 16.09, shown as "16 kmh", or 8.69, shown as "9 knots".
        if (prefs1.getInt("UNITS_WIND_PREFS", 0) == 3) {
            Object[] args = {Double.valueOf(Double.parseDouble(windSpeed) * 1.609344)};
            String formatted = String.format("%.0f", Arrays.copyOf(args, 1));
            NullChecks.checkExpression("format(format, *args)", formatted);
            wind = formatted + " kmh";
        } else {
            SharedPreferences prefs2 = activity.getSharedPreferences("SAVED_PREFS", Context.MODE_PRIVATE);
            NullChecks.checkExpression("activity.getSharedPrefer\u2026FS, Context.MODE_PRIVATE)", prefs2);
            if (prefs2.getInt("UNITS_WIND_PREFS", 0) == 4) {
                Object[] args = {Double.valueOf(Double.parseDouble(windSpeed) * 0.86897624190816)};
                String formatted = String.format("%.0f", Arrays.copyOf(args, 1));
                NullChecks.checkExpression("format(format, *args)", formatted);
                wind = formatted + " knots";
            } else {
                Object[] args = {Double.valueOf(Double.parseDouble(windSpeed))};
                String formatted = String.format("%.0f", Arrays.copyOf(args, 1));
                NullChecks.checkExpression("format(format, *args)", formatted);
                wind = formatted + " mph";
            }
        }
        windText.setText(wind);

        TextView sunriseText = fragment.sunriseText;
        if (sunriseText == null) {
            NullChecks.throwUninitialized("weatherSunriseText");
            throw null;
        }
        // Sunrise and sunset are shown as given, with no formatting or unit step.
        sunriseText.setText(weatherData.sunrise);

        TextView sunsetText = fragment.sunsetText;
        if (sunsetText == null) {
            NullChecks.throwUninitialized("weatherSunsetText");
            throw null;
        }
        sunsetText.setText(weatherData.sunset);
    }
}
