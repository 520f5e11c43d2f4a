package br.com.lanbemex.passagem.layout;

/**
 * O objetivo da classe e criar um tipo do qual vamos poder outras implementar.
 */
public abstract class AbstractColunasLayout {

}
