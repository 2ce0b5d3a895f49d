// Stand-in for com.json.mapper.JsonMapper, written from this app's one caller:
// toJson(object) = the object as JSON text, through Gson.
package com.json.mapper;

import com.google.gson.Gson;

public class JsonMapper {

    private final Gson gson = new Gson();

    public String toJson(Object value) {
        return gson.toJson(value);
    }
}
