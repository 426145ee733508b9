package com.calrotec.common.model

/** The feature the camera entry was opened for, stored under "funEnterType". */
enum class FunTypeEnum(val code: Int) {
    /**
     * The codes are what is stored, so each constant keeps its number whatever the declaration
     * order.
     */
    SKY_CODE(1),
    FACE_VAGUE_CODE(2),
    EXTRACT_CODE(3),
}
