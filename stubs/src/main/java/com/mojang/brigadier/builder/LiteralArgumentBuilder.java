// Stand-in for brigadier's LiteralArgumentBuilder.
package com.mojang.brigadier.builder;

import java.util.Map;

public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
    private final String literal;

    public LiteralArgumentBuilder(String literal) {
        this.literal = literal;
    }

    public String getLiteral() { return literal; }

    @Override
    protected LiteralArgumentBuilder<S> getThis() { return this; }

    @Override
    public boolean matches(String word, Map<String, Object> parsed) {
        return literal.equals(word);
    }
}
