/*
 * Shows each DownloadFile in items as a progress card driven by live FileDownloader state. Each
 * bind parses the item's downloadid as an int and asks the downloader for its status byte, total
 * bytes and bytes so far. From the status it picks the play or pause icon, the size and speed
 * texts, the ring colour and whether cancel shows. The speed line reads the shared totalSize
 * field, so a new value only appears once rows are rebound.
 */
package app.ui;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import download.DownloadFile;
import com.liulishuo.filedownloader.FileDownloader;
import app.gallery.AdConfig;
import sdm.video.downloader.allvideodownloader.R;
import sdm.video.downloader.allvideodownloader.customviews.circularprogress;
import sdm.video.downloader.allvideodownloader.fragments.downlaodfrags.ProgressFragment;

public final class DownloadProgressAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ProgressFragment fragment;
    /**
     * Latest measured speed in bytes per second, kept as decimal text and parsed on each bind of a
     * running row; "0", a negative or a non-numeric value all show " - 0 Kb/S".
     */
    public String totalSize;

    public DownloadProgressAdapter(Context context, ProgressFragment fragment) {
        this.context = context;
        this.fragment = fragment;
        items = new ArrayList<>();
        totalSize = "0";
    }

    public List<DownloadFile> items;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dowanload_progress_layout, parent, false);
        return new DownloadViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        DownloadViewHolder dholder = (DownloadViewHolder)holder;
        DownloadFile data = items.get(position);

        FileDownloader.setup(context);
        final FileDownloader helper = FileDownloader.getImpl();
        String str = data.downloadid;
        // downloadid must be the decimal text of an int, otherwise parseInt throws out of the
        // bind; status is looked up by id and file path, total and progress by id alone.
        final byte dataStatus = helper.getStatus(Integer.parseInt(str), data.filepath);
        final long total = helper.getTotal(Integer.parseInt(data.downloadid));
        final long download = helper.getSoFar(Integer.parseInt(data.downloadid));

        TextView downloadTitle = dholder.itemView.findViewById(R.id.download_video_titile);
        circularprogress circularprogress = dholder.itemView.findViewById(R.id.downloadProgressBar);
        TextView pogressSize = dholder.itemView.findViewById(R.id.downloadind_progress_size);
        TextView downloadSpeed = dholder.itemView.findViewById(R.id.download_speed);
        TextView downloadBoost = dholder.itemView.findViewById(R.id.download_speed_boost);
        ImageView cancelButton = dholder.itemView.findViewById(R.id.download_cancel);
        ImageView videoThumbnail = dholder.itemView.findViewById(R.id.download_progress_video_thumbnail);
        ImageView toggleIcon = dholder.itemView.findViewById(R.id.playPause);
        Glide.with(context).load(data.picurl).dontAnimate().centerCrop()
        .apply(new com.bumptech.glide.request.RequestOptions().fitCenter().placeholder(R.drawable.loading_placeholder))
        .listener(new ThumbnailTarget(videoThumbnail))
        .into(videoThumbnail);

        downloadTitle.setText(data.title);

        // Statuses are compared through their decimal text, which matches the exact byte value.
        // -2, 5, -1 and 0 show the play icon and any other status the pause icon. The tag keeps
        // the drawable's resource id so the shown icon can be read back from the view.
        if (!kotlin.text.StringsKt.equals(String.valueOf(dataStatus), "-2", true) && !kotlin.text.StringsKt.equals(String.valueOf(dataStatus), "5", true) && !kotlin.text.StringsKt.equals(String.valueOf(dataStatus), "-1", true) && !kotlin.text.StringsKt.equals(String.valueOf(dataStatus), "0", true)) {
            toggleIcon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.pause_downlaoded));
            toggleIcon.setTag(R.drawable.pause_downlaoded);
        } else {
            toggleIcon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.downlaoded_play_cion));
            toggleIcon.setTag(R.drawable.downlaoded_play_cion);
        }

        // Status 0 shows the fail text and pause label with cancel visible; 6 shows only the
        // connecting text; any other shows bytes so far over total, then the pause label for -2 or
        // 5, otherwise the speed split.
        if (kotlin.text.StringsKt.equals(String.valueOf(dataStatus), "0", true)) {
            pogressSize.setText(context.getString(R.string.fail));
            downloadSpeed.setText(" - " + context.getString(R.string.pause));
            downloadBoost.setText("");
            cancelButton.setVisibility(View.VISIBLE);
        } else {
            if (kotlin.text.StringsKt.equals(String.valueOf(dataStatus), "6",true)) {
                pogressSize.setText(context.getString(R.string.connecting_to_server));
                downloadSpeed.setText("");
                downloadBoost.setText("");
            } else {
                pogressSize.setText(AdConfig.FileHelper.formatFileSize(download)+"/"+AdConfig.fileHelper.formatFileSize(total));
                if (kotlin.text.StringsKt.equals(String.valueOf(dataStatus), "-2", true) || kotlin.text.StringsKt.equals(String.valueOf(dataStatus), "5", true) || kotlin.text.StringsKt.equals(String.valueOf(dataStatus), "0", true)) {
                    downloadSpeed.setText(" - " + context.getString(R.string.pause));
                    downloadBoost.setText("");
                } else {
                    try{
                        // Example: totalSize "4000000" gives boost 1000000 and shown speed
                        // 3000000, printed as " - 3.0 MB/s " and "+ 1.0 MB/s "; "500000" gives " -
                        // 375 Kb/s " and "+ 125 Kb/s ".
                        long speed = Long.parseLong(totalSize);
                        if (speed > 0) {
                            // a quarter of the measured speed is shown separately as boost
                            long boost = speed/4;
                            long estimatedSpeed = speed-boost;
                            downloadSpeed.setText(" - " + formatSpeed(this, estimatedSpeed) + " ");
                            downloadBoost.setText("+ " + formatSpeed(this, boost) + " ");
                        } else {
                            downloadSpeed.setText(" - 0 Kb/S");
                            downloadBoost.setText("");
                        }
                    } catch (Exception unused) {
                        downloadSpeed.setText(" - 0 Kb/S");
                        downloadBoost.setText("");
                    }
                }
            }
        }

        // Checked after the text branch above, so for status -1 it replaces the size and speed
        // text set there, and it asks the downloader to pause this id on every bind while that
        // status holds.
        if (kotlin.text.StringsKt.equals(String.valueOf(dataStatus), "-1", true)) {
            FileDownloader.getImpl().pause(Integer.parseInt(data.downloadid));
            pogressSize.setText(context.getString(R.string.some_error_occured));
            downloadSpeed.setText(" - " + context.getString(R.string.pause));
            downloadBoost.setText("");
            cancelButton.setVisibility(View.VISIBLE);
        }

        int strokeColor;
        // -2, 5 and 0 draw the finished part of the ring in the light text colour; other statuses
        // use the base colour.
        if (kotlin.text.StringsKt.equals(String.valueOf(dataStatus), "-2", true) || kotlin.text.StringsKt.equals(String.valueOf(dataStatus), "5", true) || kotlin.text.StringsKt.equals(String.valueOf(dataStatus), "0", true)) {
            strokeColor = androidx.core.content.ContextCompat.getColor(context, R.color.textColorLight);
        } else {
            strokeColor = androidx.core.content.ContextCompat.getColor(context, R.color.baseColor);
        }

        circularprogress.setFinishedStrokeColor(strokeColor);
        // The ring's maximum is the total byte count cast to int and its progress the bytes so
        // far, so the filled part is their ratio.
        circularprogress.setMax((int) total);
        circularprogress.setProgress(download);

        StringBuilder sb = new StringBuilder();
        sb.append("setdata: ");
        sb.append((int) dataStatus);
        Log.i("dataStatus", sb.toString());
        // For status -3 or 4 a coroutine starts on the IO dispatcher in a fresh scope with this
        // adapter and the item; the bind returns without waiting for it.
        if (kotlin.text.StringsKt.equals(String.valueOf(dataStatus), "-3", true) || kotlin.text.StringsKt.equals(String.valueOf(dataStatus), "4", true)) {
            kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> ProgressSetdataCoroutineKt.ProgressSetdataCoroutine(this, data, continuation));
        }

        circularprogress.setOnClickListener(new PlayPauseClickListener(toggleIcon,this,  data));
        cancelButton.setOnTouchListener(new DeleteDownloadTouchListener(this,  data));

    }

    /**
     * Converts bytes per second with decimal steps: 0 or less gives "0 B/S"; below 1000000 whole
     * kilobytes, e.g. 375000 gives "375 Kb/s"; below 10000000 one decimal of megabytes, e.g.
     * 2500000 gives "2.5 MB/s"; below 100000000 whole megabytes; larger gives "99+ MB/s".
     */
    public static String formatSpeed(DownloadProgressAdapter adap, long speed) {
        String str = "0";
        String str2 = "B/S";
        if (speed <= 0) {
            return str + " " + str2;
        } else if (speed < 1000000) {
            str = String.valueOf(speed / 1000);
            str2 = "Kb/s";
            return str + " " + str2;
        } else if (speed < 1000000) {
            return str + " " + str2;
        } else {
            if (speed < 10000000) {
                // Locale.ENGLISH keeps the decimal point a dot whatever the device locale.
                str = String.format(Locale.ENGLISH, "%.1f", Double.valueOf(((double) speed) / 1000000.0d));
            } else if (speed < 100000000) {
                str = String.valueOf(speed / 1000000);
            } else {
                str = "99+";
            }
            str2 = "MB/s";
            return str + " " + str2;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The id is the position, so it follows the slot rather than the download when items shift.
     */
    @Override
    public long getItemId(int position) { return position; }

    /**
     * Each position is its own view type, so RecyclerView only reuses a holder for that same
     * position.
     */
    @Override
    public int getItemViewType(int position) { return position; }

    public final class DownloadViewHolder extends RecyclerView.ViewHolder {
        public DownloadViewHolder(View view2) {
            super(view2);
        }
    }
}
