/*
 * native-lib: the native side of com.solravan.ai.feature.audio.Mp3Encoder, which
 * AudioRecordManager loads with System.loadLibrary("native-lib"). It turns a recorded file of
 * raw 16-bit little-endian PCM into an MP3 file; the MP3 encoding itself is done by LAME
 * (libmp3lame). One encoding runs at a time: init opens both files and sets LAME up, encode
 * converts the whole file, destroy closes everything.
 */
#include <jni.h>
#include <stdio.h>
#include <lame/lame.h>

#define PCM_SAMPLES 8192
#define MP3_BUFFER_SIZE (PCM_SAMPLES * 5 / 4 + 7200)

static FILE *pcmFile;
static FILE *mp3File;
static lame_t lame;
static int channels;

static void closeAll(void) {
    if (lame != NULL) lame_close(lame);
    if (pcmFile != NULL) fclose(pcmFile);
    if (mp3File != NULL) fclose(mp3File);
    lame = NULL;
    pcmFile = NULL;
    mp3File = NULL;
}

/* bitRate is in bits per second; LAME takes kilobits per second. Returns 0 when ready. */
JNIEXPORT jint JNICALL
Java_com_solravan_ai_feature_audio_Mp3Encoder_init(JNIEnv *env, jobject thiz, jstring pcmPath,
                                                   jint sampleRate, jint channel, jint bitRate,
                                                   jstring mp3Path) {
    const char *pcmName = (*env)->GetStringUTFChars(env, pcmPath, NULL);
    const char *mp3Name = (*env)->GetStringUTFChars(env, mp3Path, NULL);
    closeAll();
    pcmFile = fopen(pcmName, "rb");
    /* Read and write: lame_mp3_tags_fid reads the start of the file back to place its tag. */
    mp3File = pcmFile != NULL ? fopen(mp3Name, "w+b") : NULL;
    (*env)->ReleaseStringUTFChars(env, pcmPath, pcmName);
    (*env)->ReleaseStringUTFChars(env, mp3Path, mp3Name);
    if (pcmFile == NULL || mp3File == NULL) {
        closeAll();
        return -1;
    }
    channels = channel;
    lame = lame_init();
    lame_set_in_samplerate(lame, sampleRate);
    lame_set_num_channels(lame, channel);
    lame_set_brate(lame, bitRate / 1000);
    if (lame_init_params(lame) < 0) {
        closeAll();
        return -1;
    }
    return 0;
}

JNIEXPORT void JNICALL
Java_com_solravan_ai_feature_audio_Mp3Encoder_encode(JNIEnv *env, jobject thiz) {
    short pcm[PCM_SAMPLES];
    unsigned char mp3[MP3_BUFFER_SIZE];
    size_t read;
    int written;
    if (lame == NULL) return;
    while ((read = fread(pcm, sizeof(short), PCM_SAMPLES, pcmFile)) > 0) {
        if (channels == 2) {
            written = lame_encode_buffer_interleaved(lame, pcm, (int) read / 2, mp3,
                                                     MP3_BUFFER_SIZE);
        } else {
            written = lame_encode_buffer(lame, pcm, NULL, (int) read, mp3, MP3_BUFFER_SIZE);
        }
        if (written > 0) fwrite(mp3, 1, (size_t) written, mp3File);
    }
    written = lame_encode_flush(lame, mp3, MP3_BUFFER_SIZE);
    if (written > 0) fwrite(mp3, 1, (size_t) written, mp3File);
    lame_mp3_tags_fid(lame, mp3File);
    fflush(mp3File);
}

JNIEXPORT void JNICALL
Java_com_solravan_ai_feature_audio_Mp3Encoder_destroy(JNIEnv *env, jobject thiz) {
    closeAll();
}
