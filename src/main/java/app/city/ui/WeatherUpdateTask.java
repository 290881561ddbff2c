package app.city.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalor.android.R;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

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
        CityDetailFragment fragment = this.fragment;
        Context activity = fragment.getActivity();
        if (activity == null) {
            return;
        }

        Drawable drawable;
        ImageView mainImage = fragment.weatherMainImage;
        if (mainImage == null) {
            g9.e_2.h("weatherMainImg");
            throw null;
        }
        WeatherData data = this.weatherData;
        String main = data.main;
        g9.e_2.e("value", main);
        Object resources;
        if (m9.h.G(main, "sun") || m9.h.G(main, "clear")) {
            Calendar calendar = Calendar.getInstance();
            Date now = new Date();
            calendar.setTime(now);
            SimpleDateFormat sdf = new SimpleDateFormat("HH", Locale.getDefault());
            Date time = calendar.getTime();
            String hour = sdf.format(time);
            g9.e_2.d("sdf.format(calendar.time)", hour);
            int hourOfDay = Integer.parseInt(hour);
            if (hourOfDay >= 7 && hourOfDay < 19) {
                resources = a0.a_2.a;
                drawable = a0.a_2.b_2.b(activity, R.drawable.icon_weather_sun);
                g9.e_2.b(drawable);
            } else {
                resources = a0.a_2.a;
                drawable = a0.a_2.b_2.b(activity, R.drawable.icon_weather_moon);
                g9.e_2.b(drawable);
            }
        } else if (m9.h.G(main, "rain") || m9.h.G(main, "drizzle")) {
            resources = a0.a_2.a;
            drawable = a0.a_2.b_2.b(activity, R.drawable.icon_weather_rain);
            g9.e_2.b(drawable);
        } else if (m9.h.G(main, "cloud")) {
            resources = a0.a_2.a;
            drawable = a0.a_2.b_2.b(activity, R.drawable.icon_weather_cloud);
            g9.e_2.b(drawable);
        } else if (m9.h.G(main, "snow")) {
            resources = a0.a_2.a;
            drawable = a0.a_2.b_2.b(activity, R.drawable.icon_weather_snow);
            g9.e_2.b(drawable);
        } else if (m9.h.G(main, "thunder")) {
            resources = a0.a_2.a;
            drawable = a0.a_2.b_2.b(activity, R.drawable.icon_weather_thunder);
            g9.e_2.b(drawable);
        } else if (m9.h.G(main, "fog") || m9.h.G(main, "haze") || m9.h.G(main, "mist") || m9.h.G(main, "smoke") || m9.h.G(main, "dust") || m9.h.G(main, "sand") || m9.h.G(main, "ash") || m9.h.G(main, "squall")) {
            resources = a0.a_2.a;
            drawable = a0.a_2.b_2.b(activity, R.drawable.icon_weather_fog);
            g9.e_2.b(drawable);
        } else {
            resources = a0.a_2.a;
            drawable = a0.a_2.b_2.b(activity, R.drawable.icon_weather_cloud);
            g9.e_2.b(drawable);
        }
        mainImage.setImageDrawable(drawable);

        TextView mainText = fragment.weatherMainText;
        if (mainText == null) {
            g9.e_2.h("weatherMainText");
            throw null;
        }
        String weatherMain = data.main;
        g9.e_2.e("value", weatherMain);
        String main2;
        if (m9.h.G(weatherMain, "sun") || m9.h.G(weatherMain, "clear")) {
            main2 = activity.getString(R.string.Clear);
            g9.e_2.d("context.getString(R.string.Clear)", main2);
        } else if (m9.h.G(weatherMain, "rain")) {
            main2 = activity.getString(R.string.Rain);
            g9.e_2.d("context.getString(R.string.Rain)", main2);
        } else if (m9.h.G(weatherMain, "drizzle")) {
            main2 = activity.getString(R.string.Drizzle);
            g9.e_2.d("context.getString(R.string.Drizzle)", main2);
        } else if (m9.h.G(weatherMain, "cloud")) {
            main2 = activity.getString(R.string.Clouds);
            g9.e_2.d("context.getString(R.string.Clouds)", main2);
        } else if (m9.h.G(weatherMain, "snow")) {
            main2 = activity.getString(R.string.Snow);
            g9.e_2.d("context.getString(R.string.Snow)", main2);
        } else if (m9.h.G(weatherMain, "thunder")) {
            main2 = activity.getString(R.string.Thunder);
            g9.e_2.d("context.getString(R.string.Thunder)", main2);
        } else if (m9.h.G(weatherMain, "fog")) {
            main2 = activity.getString(R.string.Fog);
            g9.e_2.d("context.getString(R.string.Fog)", main2);
        } else if (m9.h.G(weatherMain, "haze") || m9.h.G(weatherMain, "mist") || m9.h.G(weatherMain, "smoke") || m9.h.G(weatherMain, "dust") || m9.h.G(weatherMain, "sand") || m9.h.G(weatherMain, "ash")) {
            main2 = activity.getString(R.string.Haze);
            g9.e_2.d("context.getString(R.string.Haze)", main2);
        } else {
            main2 = activity.getString(R.string.Clouds);
            g9.e_2.d("context.getString(R.string.Clouds)", main2);
        }
        mainText.setText(main2);

        TextView tempText = fragment.temperatureText;
        if (tempText == null) {
            g9.e_2.h("weatherTemperatureText");
            throw null;
        }
        String temperature = data.temperature;
        g9.e_2.e("temp", temperature);
        SharedPreferences prefs = activity.getSharedPreferences("SAVED_PREFS", Context.MODE_PRIVATE);
        g9.e_2.d("activity.getSharedPrefer\u2026FS, Context.MODE_PRIVATE)", prefs);
        String temp;
        if (prefs.getInt("UNITS_TEMPERATURE_PREFS", 0) == 1) {
            Object[] args = {Double.valueOf(Double.parseDouble(temperature) * 1.8 + 32)};
            String formatted = String.format("%.0f", Arrays.copyOf(args, 1));
            g9.e_2.d("format(format, *args)", formatted);
            temp = formatted + " ℉";
        } else {
            Object[] args = {Double.valueOf(Double.parseDouble(temperature))};
            String formatted = String.format("%.0f", Arrays.copyOf(args, 1));
            g9.e_2.d("format(format, *args)", formatted);
            temp = formatted + " ℃";
        }
        tempText.setText(temp);

        TextView windText = fragment.windText;
        if (windText == null) {
            g9.e_2.h("weatherWindText");
            throw null;
        }
        String windSpeed = data.windSpeed;
        g9.e_2.e("speed", windSpeed);
        SharedPreferences prefs1 = activity.getSharedPreferences("SAVED_PREFS", Context.MODE_PRIVATE);
        g9.e_2.d("activity.getSharedPrefer\u2026FS, Context.MODE_PRIVATE)", prefs1);
        String wind;
        if (prefs1.getInt("UNITS_WIND_PREFS", 0) == 3) {
            Object[] args = {Double.valueOf(Double.parseDouble(windSpeed) * 1.609344)};
            String formatted = String.format("%.0f", Arrays.copyOf(args, 1));
            g9.e_2.d("format(format, *args)", formatted);
            wind = formatted + " kmh";
        } else {
            SharedPreferences prefs2 = activity.getSharedPreferences("SAVED_PREFS", Context.MODE_PRIVATE);
            g9.e_2.d("activity.getSharedPrefer\u2026FS, Context.MODE_PRIVATE)", prefs2);
            if (prefs2.getInt("UNITS_WIND_PREFS", 0) == 4) {
                Object[] args = {Double.valueOf(Double.parseDouble(windSpeed) * 0.86897624190816)};
                String formatted = String.format("%.0f", Arrays.copyOf(args, 1));
                g9.e_2.d("format(format, *args)", formatted);
                wind = formatted + " knots";
            } else {
                Object[] args = {Double.valueOf(Double.parseDouble(windSpeed))};
                String formatted = String.format("%.0f", Arrays.copyOf(args, 1));
                g9.e_2.d("format(format, *args)", formatted);
                wind = formatted + " mph";
            }
        }
        windText.setText(wind);

        TextView sunriseText = fragment.sunriseText;
        if (sunriseText == null) {
            g9.e_2.h("weatherSunriseText");
            throw null;
        }
        sunriseText.setText(data.sunrise);

        TextView sunsetText = fragment.sunsetText;
        if (sunsetText == null) {
            g9.e_2.h("weatherSunsetText");
            throw null;
        }
        sunsetText.setText(data.sunset);
    }
}
