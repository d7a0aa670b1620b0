package com.brinetia.hex.view.compose.milestone
