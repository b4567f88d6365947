/*
 * Full-screen ad callback shared by two fragments, with kind choosing which one. Kind 0 treats the
 * fragment as a PdfRenderFragment and every other value treats it as a PdfResultFragment.
 * Dismissing the ad, or failing to show it, finishes that fragment's activity. A successful show
 * only records a show count under a page key that depends on kind.
 */
package app.pdf.handlers;

import ads.AdDisplayPolicy;

import com.google.android.gms.ads.AdError;

import com.common.base.BaseFragment;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.pelveno.converter.fragment.PdfRenderFragment;
import com.pelveno.converter.fragment.PdfResultFragment;

public final class FragmentActionAdapter extends FullScreenContentCallback {

    /**
     * Any value other than 0 takes the PdfResultFragment branch in every callback.
     */
    public final int kind;
    /**
     * Its runtime type must match kind, because each branch casts it and a mismatch throws
     * ClassCastException.
     */
    public final BaseFragment fragment;

    public FragmentActionAdapter(BaseFragment baseFragment, int kind) {
        super();
        this.kind = kind;
        fragment = baseFragment;
    }

    /**
     * Dismissed and failed-to-show both finish the host activity; the AdError is not read.
     */
    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (kind) {
            // For example, kind 0 casts to PdfRenderFragment and finishes that fragment's
            // activity.
            case 0:
                ((PdfRenderFragment) fragment).requireActivity().finish();
                return;
            default:
                ((PdfResultFragment) fragment).requireActivity().finish();
                return;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (kind) {
            case 0:
                ((PdfRenderFragment) fragment).requireActivity().finish();
                return;
            default:
                ((PdfResultFragment) fragment).requireActivity().finish();
                return;
        }
    }

    /**
     * Shown only increments a show count keyed by page; it does not finish the activity.
     */
    @Override
    public final void onAdShowedFullScreenContent() {
        switch (kind) {
            case 0:
                // Kind 0 counts under the read-page key, while every other kind counts under the
                // result-page key.
                AdDisplayPolicy.incrementShowCount("back_insert_pdf_read_page");
                return;
            default:
                AdDisplayPolicy.incrementShowCount("back_insert_result_page");
                return;
        }
    }
}
