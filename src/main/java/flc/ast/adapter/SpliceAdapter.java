/*
 * Adapter for the splice list, where each item is a video path shown as a clip track in preview
 * mode. Each bind reads the file's duration through MediaUtil and sets up the track view from
 * scratch.
 */
package flc.ast.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.banshengyanyu.bottomtrackviewlib.TrackModel;
import com.banshengyanyu.bottomtrackviewlib.clip.ScrollClipVideoTrackView;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import britevel.jizhang.android.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.basic.utils.MediaUtil;

/**
 * 视频拼接列表Adapter
 */
public class SpliceAdapter extends StkProviderMultiAdapter<String> {

    public SpliceAdapter() {
        addItemProvider(new StkSingleSpanProvider<String>(62));
        addItemProvider(new SpliceItemProvider());
    }

    public class SpliceItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_splice;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {

            String videoPath = (String) data;
            // Rows are marked non-recyclable, so each holder's track view keeps the video it was
            // set up with instead of being reused for another path.
            helper.setIsRecyclable(false);

            ScrollClipVideoTrackView trackView = helper.getView(R.id.itemSpliceBottomTrackView);
            trackView.setClipVideoMode(TrackModel.ClipVideoMode.PREVIEW);
            trackView.setMode(TrackModel.ClipMode.CLIP);
            long duration = MediaUtil.getDuration(videoPath);
            // The same duration value is passed twice, once right after the path and again after
            // the 0.
            trackView.a(videoPath, duration, true, 0, duration, 1.0f);
            trackView.getClipVideoTrackView().setBorderColor(Color.parseColor("#6B8A1B"));
        }
    }
}
