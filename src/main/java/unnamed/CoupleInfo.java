/*
 * Holds the couple's names and the wedding date as plain strings. It is Serializable so it can
 * travel in the model list CardListFragment puts in an intent, and CoupleNamesFragment displays
 * it.
 */
package unnamed;

import java.io.Serializable;

public class CoupleInfo implements Serializable {
    String brideName, groomName, weddingDate;

    public String getWeddingDate() {
        return weddingDate;
    }

    public void setWeddingDate(String weddingDate) {
        this.weddingDate = weddingDate;
    }

    public String getBrideName() {
        return brideName;
    }

    public void setBrideName(String brideName) {
        this.brideName = brideName;
    }

    public String getGroomName() {
        return groomName;
    }

    public void setGroomName(String groomName) {
        this.groomName = groomName;
    }
}
