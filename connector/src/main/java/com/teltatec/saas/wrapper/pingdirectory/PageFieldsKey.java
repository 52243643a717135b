/*
 * Names the two paging keys, start index and items per page, and maps each to its wire string.
 */
package com.teltatec.saas.wrapper.pingdirectory;

public enum PageFieldsKey
{
    START_INDEX("startIndex"),
    ITEMS_PER_PAGE("itemsPerPage");
    
    private final String key;
    
    private PageFieldsKey(String key)
    {
        this.key = key;
    }
    
    public String getKey()
    {
        return key;
    }
}
