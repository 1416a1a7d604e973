package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.fenrero.pojo.City;

import java.util.ArrayList;

/**
 * Spinner adapter that shows the name of each city.
 */

public class CitySpinnerAdapter extends ArrayAdapter<String> {

    /**
     * A raw list whose elements must be City objects. createItemView casts each one, so any other
     * element type throws ClassCastException.
     */
    public ArrayList cities;
    public Activity context;
    public City selectedCity = null;
    public LayoutInflater inflater;

    public CitySpinnerAdapter(Activity context, int textViewResourceId, ArrayList cities) {
        super(context, textViewResourceId, cities);
        this.context = context;
        this.cities = cities;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * convertView is ignored, so a new row is inflated on every call, for both the closed spinner
     * and its dropdown.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createItemView(position, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return createItemView(position, parent);
    }

    public View createItemView(int position, ViewGroup parent) {
        final View view = inflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
        // After each call this holds the last city drawn, not the city the user picked.
        selectedCity = null;
        selectedCity = (City) cities.get(position);

        TextView tvSpinnerItem = view.findViewById(android.R.id.text1);
        tvSpinnerItem.setText(selectedCity.getName());

        return view;
    }
}
