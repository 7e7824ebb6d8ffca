/*
 * Looks up the country code for a latitude and longitude through the platform Geocoder, asking for
 * at most one address. The saved AppPrefs country code is returned when the lookup yields no
 * single address or throws an IOException.
 */
package com.base.utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class GeocoderUtils
{
    public static String getCountryCode(Context context, double latitude, double longitude) {
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        String countryCode = AppPrefs.getCountryCode();
        try {
            List<Address> result = geocoder.getFromLocation(latitude, longitude,1); //设置最大的可能性为1个
            if(result != null){
                if(result.size()==1){
                    countryCode = result.get(0).getCountryCode();
                    FkLog.debug("getCountryCode:"+countryCode);
                }
            }
        } catch (IOException x) {
            x.printStackTrace();
        }
        return countryCode;
    }
}
