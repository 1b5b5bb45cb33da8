package com.cytedor.iroad.utils;

import android.content.Context;

import com.cytedor.iroad.bean.modle.City;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the region list shipped with the app (assets/cities.txt, lines "code,name"; a code ending
 * in 0000 is a province).
 */
public class DBManager {
    private static final String FILE = "cities.txt";
    private Context mContext;

    public DBManager(Context context) {
        mContext = context;
    }

    /**
     * @param provinces true for the provinces only, false for the cities only
     */
    public List<City> getAllCities(boolean provinces) {
        List<City> result = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(mContext.getAssets().open(FILE), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                String[] parts = line.split(",");
                if (parts[0].endsWith("0000") == provinces) {
                    result.add(new City(parts[1], parts[0]));
                }
            }
        } catch (IOException e) {
            Logger.e("DBManager", e.toString());
        }
        return result;
    }
}
