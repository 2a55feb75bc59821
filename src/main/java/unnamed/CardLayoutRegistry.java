/*
 * Maps each card's position in the gallery to the four layout resources for that card's pages,
 * stored as one array per card. Index i of the list lines up with the i-th thumbnail that
 * CardListFragment shows. The constructor fills a static list and getLayouts reads from it, so an
 * instance must be built before any lookup. CardListFragment reaches the registry through
 * StartActivity.
 */
package unnamed;

import com.mibenix.shadicardmaker.R;

import java.util.ArrayList;
import java.util.List;

public class CardLayoutRegistry {
    /**
     * Static, so every instance shares it. Each constructor call appends fourteen more arrays,
     * while indices 0 to 13 keep pointing at the first set.
     */
    private static List<int[]> layoutSets = new ArrayList<>();
    public CardLayoutRegistry(){
        //register this with the corresponding index and position into the list for all the cards
        //plus the number of layouts a card has to display 1to4 functions
        layoutSets.add(new int[]{R.layout.card1_1,R.layout.card1_2,R.layout.card1_3,R.layout.card1_4});
        layoutSets.add(new int[]{R.layout.card2_1,R.layout.card2_2,R.layout.card2_3,R.layout.card2_4});
        layoutSets.add(new int[]{R.layout.card3_1,R.layout.card3_2,R.layout.card3_3,R.layout.card3_4});
        layoutSets.add(new int[]{R.layout.card4_1,R.layout.card4_2,R.layout.card4_3,R.layout.card4_4});
        layoutSets.add(new int[]{R.layout.card5_1,R.layout.card5_2,R.layout.card5_3,R.layout.card5_4});
        layoutSets.add(new int[]{R.layout.card6_1,R.layout.card6_2,R.layout.card6_3,R.layout.card6_4});
        layoutSets.add(new int[]{R.layout.card7_1,R.layout.card7_2,R.layout.card7_3,R.layout.card7_4});
        layoutSets.add(new int[]{R.layout.card8_1,R.layout.card8_2,R.layout.card8_3,R.layout.card8_4});
        layoutSets.add(new int[]{R.layout.card9_1,R.layout.card9_2,R.layout.card9_3,R.layout.card9_4});
        layoutSets.add(new int[]{R.layout.card10_1,R.layout.card10_2,R.layout.card10_3,R.layout.card10_4});
        layoutSets.add(new int[]{R.layout.card11_1,R.layout.card11_2,R.layout.card11_3,R.layout.card11_4});
        layoutSets.add(new int[]{R.layout.card12_1,R.layout.card12_2,R.layout.card12_3,R.layout.card12_4});
        layoutSets.add(new int[]{R.layout.card13_1,R.layout.card13_2,R.layout.card13_3,R.layout.card13_4});
        layoutSets.add(new int[]{R.layout.card14_1,R.layout.card14_2,R.layout.card14_3,R.layout.card14_4});
    }

    /**
     * Returns the stored array itself, not a copy; an index below 0 or past the end throws
     * IndexOutOfBoundsException.
     */
    public int[] getLayouts(int i){
        return layoutSets.get(i);
    }
}
