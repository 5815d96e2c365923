// Stand-in for the Mintegral SDK: the reward passed with a close, which the project does not read.
package com.mbridge.msdk.out;

public class RewardInfo {
}
