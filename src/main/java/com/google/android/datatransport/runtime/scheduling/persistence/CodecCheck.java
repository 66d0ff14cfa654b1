/*
 * Stateless helper shared by three constants, each used through a different interface: ranking
 * media codecs by name, testing whether a cursor has another row, and reading one JSON entry. No
 * state is shared between the methods, so any instance can serve any role.
 */
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.database.Cursor;
import android.util.JsonReader;

import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import codec.CodecUtil;
import com.google.android.exoplayer2.util.Util;
import json.JsonParsers;

import java.util.regex.Pattern;

public final class CodecCheck implements SQLiteEventStore.Function, CodecUtil.ScoreProvider, JsonParsers.Reader {
    public static final CodecCheck CODEC_FILTER = new CodecCheck();
    public static final CodecCheck JSON_READER = new CodecCheck();
    public static final CodecCheck NAME_FILTER = new CodecCheck();

    // Prefers software codecs; the raw MTK decoder is ranked lowest below API 26.
    @Override
    public final int codecRank(Object obj) {
        MediaCodecInfo codecInfo = (MediaCodecInfo) obj;
        Pattern pattern = CodecUtil.CODEC_PATTERN;
        String str = codecInfo.name;
        // Example: "OMX.google.aac.decoder" ranks 1 on any API level, "OMX.MTK.AUDIO.DECODER.RAW"
        // ranks -1 only when SDK_INT is below 26, and every other name ranks 0.
        return (str.startsWith("OMX.google") || str.startsWith("c2.android")) ? 1 : (Util.SDK_INT >= 26 || !str.equals("OMX.MTK.AUDIO.DECODER.RAW")) ? 0 : -1;
    }

    @Override
    public final Object apply(Object obj) {
        // Advances the cursor as a side effect; the Boolean is false once the cursor has passed
        // its last row, which includes an empty result.
        return Boolean.valueOf(((Cursor) obj).moveToNext());
    }

    @Override
    public final Object readJson(JsonReader jsonReader) {
        return JsonParsers.readEntry(jsonReader);
    }
}
