/*
 * Shows a modal progress dialog for an album import. The constructor inflates the layout,
 * onViewCreated binds it and makes the confirm button close the dialog, and callers then push a
 * total and progress values into the embedded progress bar. Outside taps do not close it, but back
 * does.
 */
package com.pelraren.playmemorise.popup;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.pelraren.playmemorise.R;
import com.pelraren.playmemorise.databinding.PopupImportAlbumBinding;
import com.dalbelia.basemodule.widget.OnMultiClickListener;

import razerdp.basepopup.BasePopupWindow;

public class ImportAlbumPopup extends BasePopupWindow {
    /**
     * Stays null until onViewCreated binds the layout.
     */
    private PopupImportAlbumBinding binding;

    public ImportAlbumPopup(Context context) {
        super(context);
        setContentView(R.layout.popup_import_album);
        setOutSideDismiss(false);
        setBackPressEnable(true);
        setBackgroundColor(ContextCompat.getColor(context, R.color.black_70));
    }

    @Override
    public void onViewCreated(View contentView) {
        binding = PopupImportAlbumBinding.bind(contentView);
        binding.tvConfirm.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                dismiss();
            }
        });
    }

    public void setTotal(int totalNum) {
        // Calls made before binding are dropped, not queued, so a total set too early is lost.
        if (binding == null) return;
        binding.albumProgressBarLayout.setTotal(totalNum);
    }

    public void setProgress(int progress) {
        if (binding == null) return;
        binding.albumProgressBarLayout.setProgress(progress);
    }
}
