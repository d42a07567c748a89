package com.quarolix.royaldisawarking.adapter;

/**
 * Holds two int values fixed at construction; there are no setters.
 */
public class ItemDatamodel{

    int ExpenseId;
    int ExpenseName;


    public ItemDatamodel(int expenseId, int expenseName){
        this.ExpenseId=expenseId;
        this.ExpenseName=expenseName;
    }


    public int getExpenseId() {
        return ExpenseId;
    }

    public int getExpenseName() {
        return ExpenseName;
    }
}
