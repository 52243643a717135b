/*
 * Describes one attribute: key and type are fixed by the subclass constructor, and every other
 * property is a mutable, nullable field set one at a time. Boolean properties are stored as
 * wrappers so they can stay unset, and their is-getters fold null into false through
 * Boolean.TRUE.equals.
 */
package com.teltatec.io.cpl.pingdirectory.metadata;

/**
 * The description of one resource attribute. Unset flags read as false.
 */
public abstract class BaseAttribute {

    /**
     * Attributes.add uses this key as its map key, so two attributes with the same key replace
     * each other there.
     */
    private final String key;
    private final AttributeType type;

    /**
     * Both arrays are stored as passed, without a copy.
     */
    private String[] referenceAttribute;
    private Boolean distinguishingAttribute;
    private Boolean creatable;
    private Boolean updateable;
    private Boolean defaultedOnCreate;
    private Boolean nillable;
    private Boolean unique;
    private String[] picklistValues;
    private Boolean sensitive;
    private String displayName;
    private Boolean requiredOnUpdate;
    private Boolean requiredOnCreate;
    private String standard;
    private String pattern;
    private Boolean derived;
    /**
     * The minimum and maximum value counts are set separately, and nothing here checks that the
     * minimum is not above the maximum.
     */
    private Integer maxNumberOfValues;
    private Integer minNumberOfValues;
    private Boolean ordered;

    protected BaseAttribute(String key, AttributeType type) {
        this.key = key;
        this.type = type;
    }

    public String getKey() {
        return key;
    }

    public AttributeType getType() {
        return type;
    }

    public void setReferenceAttribute(String[] referenceAttribute) {
        this.referenceAttribute = referenceAttribute;
    }

    public void setDistinguishingAttribute(Boolean distinguishingAttribute) {
        this.distinguishingAttribute = distinguishingAttribute;
    }

    /**
     * Boolean.TRUE.equals avoids unboxing, so an unset flag returns false rather than throwing
     * NullPointerException; the same holds for the other is-getters.
     */
    public boolean isCreatable() {
        return Boolean.TRUE.equals(creatable);
    }

    public void setCreatable(Boolean creatable) {
        this.creatable = creatable;
    }

    public boolean isUpdateable() {
        return Boolean.TRUE.equals(updateable);
    }

    public void setUpdateable(Boolean updateable) {
        this.updateable = updateable;
    }

    public void setDefaultedOnCreate(Boolean defaultedOnCreate) {
        this.defaultedOnCreate = defaultedOnCreate;
    }

    public void setNillable(Boolean nillable) {
        this.nillable = nillable;
    }

    public void setUnique(Boolean unique) {
        this.unique = unique;
    }

    /**
     * Returns the stored array itself, or null when unset; writing into it changes this attribute.
     */
    public String[] getPicklistValues() {
        return picklistValues;
    }

    public void setPicklistValues(String[] picklistValues) {
        this.picklistValues = picklistValues;
    }

    public boolean isSensitive() {
        return Boolean.TRUE.equals(sensitive);
    }

    public void setSensitive(Boolean sensitive) {
        this.sensitive = sensitive;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public boolean isRequiredOnUpdate() {
        return Boolean.TRUE.equals(requiredOnUpdate);
    }

    public void setRequiredOnUpdate(Boolean requiredOnUpdate) {
        this.requiredOnUpdate = requiredOnUpdate;
    }

    public boolean isRequiredOnCreate() {
        return Boolean.TRUE.equals(requiredOnCreate);
    }

    public void setRequiredOnCreate(Boolean requiredOnCreate) {
        this.requiredOnCreate = requiredOnCreate;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public void setPattern(String pattern) {
        this.pattern = pattern;
    }

    public void setDerived(Boolean derived) {
        this.derived = derived;
    }

    /**
     * Null when unset; unboxing it straight into an int throws NullPointerException, so check it
     * first.
     */
    public Integer getMaxNumberOfValues() {
        return maxNumberOfValues;
    }

    public void setMaxNumberOfValues(Integer maxNumberOfValues) {
        this.maxNumberOfValues = maxNumberOfValues;
    }

    public void setMinNumberOfValues(Integer minNumberOfValues) {
        this.minNumberOfValues = minNumberOfValues;
    }

    public void setOrdered(Boolean ordered) {
        this.ordered = ordered;
    }
}
