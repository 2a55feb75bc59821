package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Four function slots plus how many of them the card shows.
 */
public class FunctionSchedule implements Serializable {
    List<EventDetails> functions = new ArrayList<>();
    /**
     * Defaults to one visible function, so FunctionDetailsFragment hides rows 2 to 4 unless this
     * is changed.
     */
    int layoutIndex = 1;

    public FunctionSchedule(){
        // each of the four slots starts out with its own empty EventDetails
        functions.add(new EventDetails());
        functions.add(new EventDetails());
        functions.add(new EventDetails());
        functions.add(new EventDetails());
    }

    public int getLayoutIndex() {
        return layoutIndex;
    }

    public void setLayoutIndex(int layoutIndex) {
        this.layoutIndex = layoutIndex;
    }

    /*
    Use this method to change the details for a particular function from 0 to 3
     */
    public void setFunction(EventDetails details, int index){
        // index must be 0 to 3; List.set replaces a slot and never grows the list, so other values
        // throw.
        functions.set(index, details);
    }

    /*
    clear the details for a particular function from 0 to 3
     */
    public void clearFunction(int index){
        // Empties the EventDetails object in that slot; if the same object sits in other slots, as
        // in the gallery's sample data, those slots are emptied too.
        functions.get(index).setFunctionName("");
        functions.get(index).setDate("");
        functions.get(index).setTime("");
        functions.get(index).setVenue("");
    }

    /*
    get details for any particular function in the given range 0 to 3
     */
    public EventDetails getFunction(int index){
        return functions.get(index);
    }
}
