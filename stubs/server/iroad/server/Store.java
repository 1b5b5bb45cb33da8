// Part of the back-end stand-in: the records it holds, read from seed.json and changed by the
// app's writes. Kept in memory only. Its methods take no lock: StandInServer.serve holds the lock
// on the store while a handler reads or changes it (before the server starts only its
// construction and MapApi.register read it).
package iroad.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Map;

public class Store {
    public final JsonObject seed = new JsonObject();

    Store() throws IOException {
        reset();
    }

    /** Back to what seed.json holds: each test starts from it. */
    public void reset() throws IOException {
        try (Reader in = new InputStreamReader(Store.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            JsonObject fresh = new JsonParser().parse(in).getAsJsonObject();
            for (String kind : new ArrayList<>(seed.keySet())) {
                seed.remove(kind);
            }
            for (Map.Entry<String, JsonElement> e : fresh.entrySet()) {
                seed.add(e.getKey(), e.getValue());
            }
        }
    }

    /** The records of one kind (e.g. "users"); the app's writes add to the same array. */
    public JsonArray list(String kind) {
        if (!seed.has(kind)) {
            seed.add(kind, new JsonArray());
        }
        return seed.getAsJsonArray(kind);
    }

    /** The first record of a kind whose field equals the value, or null. */
    public JsonObject find(String kind, String field, String value) {
        for (JsonElement e : list(kind)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }
}
