package com.syrenex.logarithmcalculator.utils;

public class Logarithm {

    /**
     * This function takes 2 parameters ie
     * @param argument = the argument
     * @param base = the base
     * It returns the logarithm value log (argument) with base base, i.e., Log argument, base base.
     */
    public static double takeLog(double argument, double base){
        // Change of base, for example 8 and 2 give 3 up to rounding. A base of 1 divides by zero,
        // and a non-positive argument or base yields NaN or an infinity instead of throwing.
        return (Math.log(argument))/(Math.log(base));
    }

    /**
     * This function takes 2 parameters ie
     * @param logValue = the log value
     * @param base = the base
     * It returns the antilog value, i.e., base raised to the power logValue.
     */
    public static double takeAntiLog(double logValue, double base){
        // A negative base with a non-integer logValue gives NaN.
        return Math.pow(base, logValue);
    }

    /**
     * This function takes 1 parameters ie
     * @param argument = the argument
     * It returns the logarithm value log (argument) with e (the Euler number), i.e., Log argument, base e.
     */
    public static double takeLog_e(double argument){
        return Math.log(argument);
    }

    /**
     * This function takes 1 parameters ie
     * @param logValue = the log value
     * It returns the antilog value with e (the Euler number), i.e., e raised to the power logValue.
     */
    public static double takeAntiLog_e(double logValue){
        return Math.exp(logValue);
    }
}
