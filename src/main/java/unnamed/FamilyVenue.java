package unnamed;

import java.io.Serializable;

/**
 * Holds the name of the inviting family and the venue text that FamilyVenueFragment shows; it is
 * Serializable so it can travel in the intent's model list.
 */
public class FamilyVenue implements Serializable {
    String familyName, venue;

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public String getVenue() {
        return venue;
    }

    public void setVenue(String venue) {
        this.venue = venue;
    }
}
