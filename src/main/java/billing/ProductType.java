package billing;

/** Play Billing product types, with the type name the billing library expects. */
public enum ProductType {
    INAPP("inapp"),
    SUBS("subs");

    /**
     * This string is handed to the billing library, so it must stay exactly "inapp" or "subs".
     */
    public final String typeName;

    ProductType(String typeName) {
        this.typeName = typeName;
    }
}
