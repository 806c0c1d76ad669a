/*
 * Fills the spinner item's alias text and card-number text from a card model. setCard stores the
 * card, sets bit 0x1 and requests a rebind, while the constructor's invalidateAll sets bit 0x2.
 * executeBindings takes both bits under the lock, and either bit (mask 0x3) rewrites both texts.
 * The card number is parsed as HTML before it is shown.
 */
package com.braroto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.braroto.R;

public class ItemCardSpinnerBindingImpl extends ItemCardSpinnerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // There are five slots. The root is 0; tvAlias (1) and tvIban (2) are the views whose tags
        // are cleared; tvHeader (3) and llMainItem (4) are found by ID.
        sViewsWithIds.put(R.id.tvHeader, 3);
        sViewsWithIds.put(R.id.llMainItem, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemCardSpinnerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemCardSpinnerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAlias.setTag(null);
        this.tvIban.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is within mask 0x3, so the first pass writes both texts even when no
                // card is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is accepted; any other id returns false.
        if (4 == variableId) {
            setCard((com.braroto.features.cards.models.CardModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCard(@Nullable com.braroto.features.cards.models.CardModel Card) {
        this.mCard = Card;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Fields inside the card are not observed, so changes to the same CardModel appear only
        // after setCard is called again.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.braroto.features.cards.models.CardModel mCard = this.mCard;
        java.lang.String mCardAlias = null;
        java.lang.String mCardNumeroTarjeta = null;
        android.text.Spanned tvIbanAndroidTextHtmlFromHtmlMCardNumeroTarjeta = null;

        // For example, setCard leaves flags 0x1, and 0x1 & 0x3 = 0x1, so both texts are rewritten.
        if ((dirtyFlags & 0x3L) != 0) {



                if (mCard != null) {
                    // read card.getAlias()
                    mCardAlias = mCard.getAlias();
                    // read card.getNumeroTarjeta()
                    mCardNumeroTarjeta = mCard.getNumeroTarjeta();
                }
                // read android.text.Html.fromHtml(card.getNumeroTarjeta())
                tvIbanAndroidTextHtmlFromHtmlMCardNumeroTarjeta = android.text.Html.fromHtml(mCardNumeroTarjeta);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // tvHeader receives no value here; only the alias and the number change.
            TextViewBindingAdapter.setText(this.tvAlias, mCardAlias);
            TextViewBindingAdapter.setText(this.tvIban, tvIbanAndroidTextHtmlFromHtmlMCardNumeroTarjeta);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): card
        flag 1 (0x2L): null
    flag mapping end*/
}
