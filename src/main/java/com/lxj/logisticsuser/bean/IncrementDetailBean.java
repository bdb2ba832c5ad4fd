/*
 * Holds a record keyed by a string id with twelve int fields, one per named option, each behind a
 * getter and setter pair. The accessor order differs from the field order, but this has no effect
 * because each accessor touches only its own field. No method interprets the ints, so whether a
 * value is an on/off flag, a count or an amount is left to the code that reads them.
 */
package com.lxj.logisticsuser.bean;

public class IncrementDetailBean {
    int allcarload;
    int backfire;
    int carry;
    int collection;
    /**
     * Spelled with a double m in the field and both accessors, so any code that refers to it must
     * use that exact spelling.
     */
    int collectionammount;
    int delivery;
    int fulltime;
    int hazardous;
    String id;
    int insurance;
    int invoice;
    int jusda;
    int major;

    public int getAllcarload() {
        return allcarload;
    }

    public void setAllcarload(int allcarload) {
        this.allcarload = allcarload;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }


    public int getBackfire() {
        return backfire;
    }

    public void setBackfire(int backfire) {
        this.backfire = backfire;
    }

    public int getCarry() {
        return carry;
    }

    public void setCarry(int carry) {
        this.carry = carry;
    }

    public int getCollection() {
        return collection;
    }

    public void setCollection(int collection) {
        this.collection = collection;
    }

    public int getCollectionammount() {
        return collectionammount;
    }

    public void setCollectionammount(int collectionammount) {
        this.collectionammount = collectionammount;
    }

    public int getDelivery() {
        return delivery;
    }

    public void setDelivery(int delivery) {
        this.delivery = delivery;
    }

    public int getFulltime() {
        return fulltime;
    }

    public void setFulltime(int fulltime) {
        this.fulltime = fulltime;
    }

    public int getHazardous() {
        return hazardous;
    }

    public void setHazardous(int hazardous) {
        this.hazardous = hazardous;
    }

    public int getInsurance() {
        return insurance;
    }

    public void setInsurance(int insurance) {
        this.insurance = insurance;
    }

    public int getInvoice() {
        return invoice;
    }

    public void setInvoice(int invoice) {
        this.invoice = invoice;
    }

    public int getJusda() {
        return jusda;
    }

    public void setJusda(int jusda) {
        this.jusda = jusda;
    }

    public int getMajor() {
        return major;
    }

    public void setMajor(int major) {
        this.major = major;
    }
}
