/*
 * Stand-in for the Baidu map SDK's SearchResult (the search service can't be had): the outcome
 * of a search as plain data.
 */
package com.baidu.mapapi.search.core;

public class SearchResult {

    public enum ERRORNO {
        NO_ERROR,
        RESULT_NOT_FOUND
    }

    public ERRORNO error = ERRORNO.NO_ERROR;
}
