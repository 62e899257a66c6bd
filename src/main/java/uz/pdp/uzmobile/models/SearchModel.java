package uz.pdp.uzmobile.models;

/**
 * One search hit, in the language chosen at search time.
 */
public class SearchModel {
    private String name;
    private String description;
    private String ussdCode;
    private int operator;

    public SearchModel(String name, String description, String ussdCode, int operator) {
        this.name = name;
        this.description = description;
        this.ussdCode = ussdCode;
        this.operator = operator;
    }
}
