/*
 * Ranks each line by a linear indexOf in the member id list, so a sort costs one list scan per
 * rank lookup.
 */
package comparators;

import com.drasalor.myasebp.model.Models.NewClaimLineOfBenefitModel;

import java.util.List;

/**
 * Orders lines of benefit by the position of their member id in memberIds, so lines follow the
 * membership order. Lines of one membership keep their relative order (Collections.sort is
 * stable); ids not in the list come last.
 */
public class MemberIdComparator implements java.util.Comparator<NewClaimLineOfBenefitModel> {

    /**
     * Kept as given, so later changes to the list change the ordering, and a null list makes every
     * comparison throw.
     */
    private final List<Integer> memberIds;

    public MemberIdComparator(List<Integer> memberIds) {
        this.memberIds = memberIds;
    }

    private int rank(NewClaimLineOfBenefitModel line) {
        int index = memberIds.indexOf(line.getMemberId());
        // With memberIds [7, 3], member 7 ranks 0, member 3 ranks 1, and member 9 ranks
        // Integer.MAX_VALUE.
        return index < 0 ? Integer.MAX_VALUE : index;
    }

    @Override
    public int compare(NewClaimLineOfBenefitModel first, NewClaimLineOfBenefitModel second) {
        // Integer.compare avoids the overflow that subtracting Integer.MAX_VALUE from a small rank
        // would cause.
        return Integer.compare(rank(first), rank(second));
    }
}
