// Stand-in for the Baidu search result base.
package com.baidu.mapapi.search.core;

public class SearchResult {
    public enum ERRORNO { NO_ERROR, RESULT_NOT_FOUND, AMBIGUOUS_ROURE_ADDR, ST_EN_TOO_NEAR }

    public ERRORNO error = ERRORNO.NO_ERROR;
}
