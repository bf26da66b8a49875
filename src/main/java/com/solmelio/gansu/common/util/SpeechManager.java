/*
 * Wraps the iFlytek speech SDK for text-to-speech playback and for dialog-based voice input. One
 * synthesizer and one playback state live in static fields shared by the lazily created singleton,
 * the static speak helper and SpeechListener, whose callbacks move the state between speaking,
 * paused and stopped. The synthesizer is built in the constructor, torn down by release(), and
 * rebuilt on the next instance speak call. Voice input does not use the synthesizer:
 * startVoiceInput shows a recognizer dialog and appends each parsed result to an EditText.
 */
package com.solmelio.gansu.common.util;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.SynthesizerListener;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.iflytek.cloud.util.ResourceUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class SpeechManager {
    //语音开始播放
    public static final int STATE_SPEAKING = 1;
    //语音暂停播放
    public static final int STATE_PAUSED = 2;
    //语音停止播放
    public static final int STATE_STOPPED = 3;

    //语音名称
    private static String voiceNames[] = {
            "xiaoyan",
            "xiaoyu",
            "catherine",
            "henry",
            "vimary",
            "vixy",
            "xiaoqi",
            "vixf",
            "xiaomei",
            "xiaolin",
            "xiaorong",
            "xiaoqian",
            "xiaokun",
            "xiaoqiang",
            "vixying",
            "xiaoxin",
            "nannan",
            "vils",
    };

    /**
     * Shared by every caller; it is null before the first build and again after release().
     */
    private static SpeechSynthesizer synthesizer;

    /**
     * Starts at 0, which matches none of the STATE_ constants until a SpeechListener callback or
     * setState writes a value.
     */
    private static int state;

    /**
     * The SDK reports 0 for success. Any other code is only logged, and callers receive no signal.
     */
    private static InitListener initListener = code -> {
        LogUtils.log("InitListener init() code = " + code);
        if (code != 0) {
            LogUtils.log("初始化失败,错误码：" + code);
        }
    };

    /**
     * The singleton, and with it the first synthesizer, is created on the first getInstance call;
     * class initialization makes that creation happen once.
     */
    private static class InstanceHolder{
        private final static SpeechManager INSTANCE = new SpeechManager();
    }

    public static SpeechManager getInstance(){
       return InstanceHolder.INSTANCE;
    }

    private SpeechManager(){
        initSynthesizer();
    }

    private static void initSynthesizer(){
        Context context = AppContext.getContext();
        // 初始化合成对象
       if (synthesizer == null) {
                // All of this runs only while synthesizer is null, so a repeat call keeps the
                // existing instance and its parameters untouched.
                synthesizer = SpeechSynthesizer.createSynthesizer(context, initListener);

                //为空说明尚未初始化语音配置
                if (synthesizer == null) {
                    // 1.初始化语音配置对象
                    SpeechUtility.createUtility(context, "appid=" + ConfigUtils.getString("SPEECH_APPID"));
                    // 2.初始化语音合成对象
                    synthesizer = SpeechSynthesizer.createSynthesizer(context, initListener);
                }

                // 清空参数
                synthesizer.setParameter("params", null);
                // 设置合成，引擎类型：在线合成
                synthesizer.setParameter("engine_type", "cloud");
                // 设置发音人
                synthesizer.setParameter("voice_name", voiceNames[0]);
                // 设置合成语速
                synthesizer.setParameter("speed", "50");
                // 设置合成音调
                synthesizer.setParameter("pitch", "50");
                // 设置合成音量
                synthesizer.setParameter("volume", "50");
                // 设置播放器音频流类型
                synthesizer.setParameter("stream_type", "3");
                // 设置播放合成音频时请求音频焦点
                synthesizer.setParameter("request_audio_focus", "true");
                //开启合成音频数据回调
                synthesizer.setParameter("tts_data_notify", "1");

                // 设置音频保存路径，设置路径为sd卡请注意WRITE_EXTERNAL_STORAGE权限
                synthesizer.setParameter("audio_format", "pcm");
                // Synthesized audio is saved as PCM to one fixed path under the external storage
                // root.
                synthesizer.setParameter("tts_audio_path", Environment.getExternalStorageDirectory()+"/msc/tts.pcm");
        }
    }

    /**
     * Joins the common.jet asset path and the asset path of the first voice name with a semicolon.
     * In this class only voiceNames[0] is ever read, here and as the speaker in initSynthesizer.
     */
    private static String buildResourcePath(Context context){
        StringBuffer buffer = new StringBuffer();
        buffer.append(ResourceUtil
                .generateResourcePath(context, ResourceUtil.RESOURCE_TYPE.assets, "tts/common.jet"));
        buffer.append(";");
        buffer.append(ResourceUtil
                .generateResourcePath(context,
                        ResourceUtil.RESOURCE_TYPE.assets, "tts/" + voiceNames[0] + ".jet"));

        return buffer.toString();
    }

    private SpeechSynthesizer getSynthesizer() {
        return synthesizer; }


    /**
     * Expects the shape {"ws":[{"cw":[{"w":...}]}]} and takes the first candidate word of each ws
     * entry in order, so entries with w "ab" and "c" give "abc". On a parse error the stack trace
     * is printed and the words gathered so far are still returned, which may be an empty string.
     */
    public static String parseJsonResult(String s){
        StringBuffer buffer = new StringBuffer();
        try {
            JSONTokener jsonTokener = new JSONTokener(s);
            JSONObject object = new JSONObject(jsonTokener);
            JSONArray array = object.getJSONArray("ws");
            for (int i = 0; i < array.length(); i++) {
                JSONArray array1 = array.getJSONObject(i).getJSONArray("cw");
                JSONObject object1 = array1.getJSONObject(0);
                String strResult1 = object1.getString("w");
                buffer.append(strResult1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return buffer.toString();
    }

    private static String parseRecognizerResult(RecognizerResult result){
        return parseJsonResult(result.getResultString());
    }

    public int getState() {
        return state;
    }

    /**
     * Speaks through the caller's synthesizer with a new SpeechListener, so this path keeps the
     * shared state up to date; tts must not be null.
     */
    public static void speak(SpeechSynthesizer tts, String msg){

        tts.startSpeaking(msg, new SpeechListener());
        }





    /**
     * The dialog is created without an init listener and set to Mandarin Chinese. onResult may be
     * called several times per session, and its last-result flag is ignored, so every chunk is
     * appended to the EditText as it arrives.
     */
    public static void startVoiceInput(Context context, final EditText editText){
            //1. 创建RecognizerDialog对象
            RecognizerDialog mIatDialog = new RecognizerDialog(context, null);
        Log.e("SPEECH_DIALOG","DIALOG"+mIatDialog);
            //2. 设置accent、 language等参数
            mIatDialog.setParameter("language", "zh_cn");
            mIatDialog.setParameter("accent", "mandarin");

            //3.设置回调接口
            mIatDialog.setListener(new RecognizerDialogListener() {
                @Override
                public void onResult(com.iflytek.cloud.RecognizerResult recognizerResult, boolean b) {

                    String re = parseRecognizerResult(recognizerResult);
                    editText.append(re);
                }
                @Override
                public void onError(com.iflytek.cloud.SpeechError error) {
                    // The three known error codes each get the toast shown; any other code gets a
                    // generic message.
                    int code = error.getErrorCode();
                    if (code == 20001) {//网络问题
                        Toast.makeText(context, "请检查网络", Toast.LENGTH_SHORT).show();
                    } else if (code == 20016) {
                        Toast.makeText(context, "请允许程序获取录音权限", Toast.LENGTH_SHORT).show();
                    } else if(code==10118){
                        Toast.makeText(context, "您好像没有说话", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, "异常", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            //4.显示dialog，接收语音输入
            mIatDialog.show();
    }

    public boolean isSpeaking() {
        if (synthesizer != null) {
            return synthesizer.isSpeaking();
        }

        return false;
    }

    public void pauseSpeaking() {
        if (synthesizer != null) {
            synthesizer.pauseSpeaking();
        }
    }

    public void resumeSpeaking() {
        if (synthesizer != null) {
            synthesizer.resumeSpeaking();
        }
    }

    /**
     * Writes the static field, so the change is seen by every caller and can be overwritten by the
     * next SpeechListener callback.
     */
    public void setState(int state) {
        this.state = state;
    }

    /**
     * After release() the synthesizer is null, so it is rebuilt here before speaking. The caller's
     * listener replaces SpeechListener, so state changes only if that listener is itself a
     * SpeechListener.
     */
    public void speak(String msg, SynthesizerListener listener) {
        if (synthesizer == null) {
            initSynthesizer();
        }
        if (synthesizer != null) {
            synthesizer.startSpeaking(msg, listener);
        }
    }

    public void stopSpeaking() {
        if (synthesizer != null) {
            synthesizer.stopSpeaking();
        }
    }

    /**
     * Marks the state as stopped, stops and destroys the engine, then clears the field. Until
     * speak rebuilds it, isSpeaking returns false and the pause, resume and stop calls do nothing.
     */
    public void release() {
        if (synthesizer != null) {
            state = STATE_STOPPED;
            synthesizer.stopSpeaking();
            synthesizer.destroy();
            synthesizer = null;
        }
    }


    /**
     * Keeps the shared static state in step with playback: begin and resume set speaking, pause
     * sets paused, and completion sets stopped whether or not an error occurred. The remaining
     * callbacks only log.
     */
    public static class SpeechListener implements SynthesizerListener {

        @Override
        public void onSpeakBegin() {
            state = STATE_SPEAKING;
            LogUtils.print( "开始播放");
        }


        @Override
        public void onSpeakProgress(int i, int i1, int i2) {
            LogUtils.print("onSpeakProgress:", i,i1,i2);
        }


        @Override
        public void onSpeakPaused() {
            state = STATE_PAUSED;
            LogUtils.print("暂停播放");
        }

        @Override
        public void onSpeakResumed() {
            state = STATE_SPEAKING;
            LogUtils.print( "继续播放");
        }


        @Override
        public void onBufferProgress(int percent, int beginPos, int endPos,  String info) {
            LogUtils.print( "onBufferProgress:", percent, beginPos, endPos);
        }


        @Override
        public void onCompleted(SpeechError speechError) {
            state = STATE_STOPPED;
            if (speechError == null) {
                LogUtils.print( "播放完成");
            } else if (speechError != null) {
                LogUtils.print(speechError.getPlainDescription(true));
            }
        }


        @Override
        public void onEvent(int i, int i1, int i2, Bundle bundle) {
            // 获取与云端的会话id
            if (20001 == i) {
                String sid = bundle.getString("session_id");
                LogUtils.log( "session id =" + sid);
            }

            //实时音频流输出
            if (21001 == i) {
                byte[] buf = bundle.getByteArray("buffer");
                LogUtils.log("MscSpeechLog", "buf is =" + buf);
            }
        }
    }
}
