package com.cyvidor.hisnulmuslim.util;

/**
 * The evening reminder: a receiver class of its own, so that its alarm does not replace the
 * morning one.
 */
public class ReceiverEvening extends ReceiverMorning {
}
