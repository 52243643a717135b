/*
 * Maps a fixed set of affix names to their text forms. toString returns the text, and fromString
 * maps the text back to a constant by exact, case-sensitive match.
 */
package com.teltatec.saas.wrapper.pingdirectory;

public enum ScimAffix
{
    EMAIL("Email"),
    IM("Im"),
    PHONE("Phone"),
    STREET_ADDRESS("StreetAddress"),
    CITY("City"),
    STATE("State"),
    POSTAL_CODE("PostalCode"),
    COUNTRY("Country"),
    FORMATTED_ADDRESS("FormattedAddress"),
    PHOTO("Photo");
    
    private final String type;
    
    ScimAffix(String type)
    {
        this.type = type;
    }
    
    public String toString()
    {
        return type;
    }
    
    /**
     * For example, "City" gives CITY, while "city", an unknown text or null gives null.
     */
    public static ScimAffix fromString(String value)
    {
        for (ScimAffix type : ScimAffix.values()) {
            if (type.toString().equals(value))
                return type;
        }
        return null;
    }
}
