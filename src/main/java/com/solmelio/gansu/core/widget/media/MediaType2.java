package com.solmelio.gansu.core.widget.media;

/**
 * 媒体元素类型：its name starts the play tag of the shared player, so a screen can tell what is playing.
 */
public enum MediaType2 {
    audio,
    voice,
    radioChannel,
    radioProgram
}
