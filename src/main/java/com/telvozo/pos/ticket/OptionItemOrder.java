/*
 * Holds one option chosen for an order line: the menu section ("carte"), the product and the
 * supplement, each kept by id and by display name, plus option number, bold flag, price and
 * display flags. It is built either by one of the four constructors, each of which fills a
 * different subset of fields, or by the reader from getSerializerRead, which fills every field
 * except ref_web from one result row. Fields a path does not set keep Java defaults: 0, false or
 * null. printPrice turns the stored price into the text shown for the option.
 */
package com.telvozo.pos.ticket;

import com.telvozo.basic.BasicException;
import com.telvozo.data.loader.DataRead;
import com.telvozo.data.loader.SerializerRead;
import com.telvozo.format.Formats;

public class OptionItemOrder {
    
    /**
     * Only the reader or setId assigns this; every constructor leaves it at 0.
     */
    private int id;
    private int idCarte;
    private int idProduct;
    private int supplement;
    private String nameSupplement;
    private String nameProduct;
    private String nameCarte;
    private int numberOption;
    /**
     * Boxed, so it stays null when the object comes from the first constructor or the no-argument
     * constructor.
     */
    private Boolean isBold;
    /**
     * Boxed and null until assigned; printPrice unboxes it, so it must be set before that call.
     */
    private Double price;
    private int index_carte;
    private int number_free;
    private boolean separate;
    private boolean multiple;
    private String ref_web;
    private String weight;

    /**
     * Leaves isBold, weight and ref_web null, index_carte and number_free at 0, and separate and
     * multiple false; the primitive price is autoboxed into the Double field.
     */
    public  OptionItemOrder(int idCarte, int idProduct, int supplement, String nameSupplement, String nameProduct, String nameCarte, int numberOption, double price) {
        this.idCarte = idCarte;
        this.idProduct = idProduct;
        this.supplement = supplement;
        this.nameSupplement = nameSupplement;
        this.nameProduct = nameProduct;
        this.nameCarte = nameCarte;
        this.numberOption = numberOption;
        this.price = price;
    }
    
    /**
     * Same as the previous constructor but also sets isBold, autoboxed from the primitive argument
     * so it is never null here.
     */
    public  OptionItemOrder(int idCarte, int idProduct, int supplement, String nameSupplement, String nameProduct, String nameCarte, int numberOption, boolean isBold ,double price) {
        this.idCarte = idCarte;
        this.idProduct = idProduct;
        this.supplement = supplement;
        this.nameSupplement = nameSupplement;
        this.nameProduct = nameProduct;
        this.nameCarte = nameCarte;
        this.numberOption = numberOption;
        this.isBold = isBold;
        this.price = price;
    }
    
    
    /**
     * Takes the boxed isBold and price as given, so either may be null. It sets weight but leaves
     * ref_web null.
     */
    public  OptionItemOrder(int idCarte, int idProduct, int supplement, String nameSupplement, String nameProduct, String nameCarte, int numberOption, Boolean isBold,Double price,int index_carte,int number_free,boolean separate,String weight, boolean multiple) {
        this.idCarte = idCarte;
        this.idProduct = idProduct;
        this.supplement = supplement;
        this.nameSupplement = nameSupplement;
        this.nameProduct = nameProduct;
        this.nameCarte = nameCarte;
        this.numberOption = numberOption;
        this.isBold = isBold;
        this.price = price;
        this.index_carte = index_carte;
        this.number_free = number_free;
        this.separate = separate;
        this.weight = weight;
        this.multiple = multiple;
    }
    
/**
 * Mirror of the previous constructor with ref_web in place of weight, which stays null. Note the
 * different parameter order: multiple comes before the trailing string here.
 */
public  OptionItemOrder(int idCarte, int idProduct, int supplement, String nameSupplement, String nameProduct, String nameCarte, int numberOption, Boolean isBold,Double price,int index_carte,int number_free,boolean separate, boolean multiple,String ref_web) {
        this.idCarte = idCarte;
        this.idProduct = idProduct;
        this.supplement = supplement;
        this.nameSupplement = nameSupplement;
        this.nameProduct = nameProduct;
        this.nameCarte = nameCarte;
        this.numberOption = numberOption;
        this.isBold = isBold;
        this.price = price;
        this.index_carte = index_carte;
        this.number_free = number_free;
        this.separate = separate;
        this.multiple = multiple;
        this.ref_web  = ref_web;
    }

    public int getNumber_free() {
        return number_free;
    }

    public void setNumber_free(int number_free) {
        this.number_free = number_free;
    }

    public int getIndex_carte() {
        return index_carte;
    }

    public void setIndex_carte(int index_carte) {
        this.index_carte = index_carte;
    }
    
    
    

    /**
     * Used by the reader, which then assigns fields directly; a caller using it alone gets null
     * isBold and price.
     */
    public OptionItemOrder() {
    }

    public int getIdCarte() {
        return idCarte;
    }

    public void setIdCarte(int idCarte) {
        this.idCarte = idCarte;
    }

    public int getIdProduct() {
        return idProduct;
    }

    public void setIdProduct(int idProduct) {
        this.idProduct = idProduct;
    }

    public int getSupplement() {
        return supplement;
    }

    public void setSupplement(int supplement) {
        this.supplement = supplement;
    }

    
    public String getNameSupplement() {
        return nameSupplement;
    }

    public void setNameSupplement(String nameSupplement) {
        this.nameSupplement = nameSupplement;
    }

    
    public String getNameProduct() {
        return nameProduct;
    }

    public void setNameProduct(String nameProduct) {
        this.nameProduct = nameProduct;
    }

    
    public String getNameCarte() {
        return nameCarte;
    }

    public void setNameCarte(String nameCarte) {
        this.nameCarte = nameCarte;
    }

    public int getNumberOption() {
        return numberOption;
    }

    public void setNumberOption(int numberOption) {
        this.numberOption = numberOption;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isSeparate() {
        return separate;
    }

    public void setSeparate(boolean separate) {
        this.separate = separate;
    }

    public boolean isMultiple() {
        return multiple;
    }

    public void setMultiple(boolean multiple) {
        this.multiple = multiple;
    }
    
    
    

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    
    /**
     * Returns a fresh reader on each call; it maps row columns by position, so the query feeding
     * it must return them in exactly this order.
     */
    public static SerializerRead getSerializerRead(){
       return new SerializerRead() 
       {public Object readValues(DataRead dr) throws BasicException {
                OptionItemOrder orderItem = new OptionItemOrder();
                // Columns 1 to 15 run id, carte id and name, product id and name, supplement id
                // and name, then option number, bold, price, index_carte, number_free, separate,
                // multiple and weight. This differs from constructor parameter order, and ref_web
                // is not read, so it stays null.
                orderItem.id=dr.getInt(1);
                orderItem.idCarte = dr.getInt(2);
                orderItem.nameCarte = dr.getString(3);
                orderItem.idProduct=dr.getInt(4);
                orderItem.nameProduct = dr.getString(5);
                orderItem.supplement=dr.getInt(6);
                orderItem.nameSupplement= dr.getString(7);
                orderItem.numberOption=dr.getInt(8);
                orderItem.isBold=dr.getBoolean(9);
                orderItem.price=dr.getDouble(10);
                orderItem.index_carte=dr.getInt(11);
                orderItem.number_free=dr.getInt(12);
                orderItem.separate=dr.getBoolean(13);
                orderItem.multiple=dr.getBoolean(14);
                orderItem.weight=dr.getString(15);

                return orderItem;}};
    }

    /**
     * @return the isBold
     */
    public Boolean getIsBold() {
        return isBold;
    }

    /**
     * @param isBold the isBold to set
     */
    public void setIsBold(Boolean isBold) {
        this.isBold = isBold;
    }

    /**
     * Returns an empty string for a zero price so free options print with no amount; any other
     * value, negative included, goes through the shared currency formatter. Example: 0.0 gives "",
     * while 2.5 gives the formatter's currency text for 2.5.
     */
    public String printPrice() {
        
        // The comparison unboxes price, so a null price throws NullPointerException here rather
        // than returning "".
        if (price!=0.0)
            return Formats.CURRENCY.formatValue(price);
        
        return "";
    }

    /**
     * @return the price
     */
    public Double getPrice() {
        return price;
    }

    /**
     * @param price the price to set
     */
    public void setPrice(Double price) {
        this.price = price;
    }

    
    public String getRef_web() {
        return ref_web;
    }

    public void setRef_web(String ref_web) {
        this.ref_web = ref_web;
    }
   
       
       
}
